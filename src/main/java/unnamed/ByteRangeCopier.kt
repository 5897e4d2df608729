/*
 * Interface for copying part of a byte array and getting a key agreement.
 */
package unnamed

import java.security.Provider

interface ByteRangeCopier {
    fun copyRange(x: ByteArray, start: Int, length: Int): ByteArray?

    fun getKeyAgreement(algorithm: String?, provider: Provider?): Any
}
