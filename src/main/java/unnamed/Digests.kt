/*
 * Reads the stream to its end in 8 KB chunks through SHA-256 and returns the 32-byte hash; it
 * doesn't close the stream.
 */
package unnamed

import java.io.InputStream
import java.security.MessageDigest

object Digests {
    @JvmStatic
    fun digest(input: InputStream): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            md.update(buffer, 0, n)
        }
        return md.digest()
    }
}
