/*
 * Holds the standard Base64 alphabet as US-ASCII bytes, one byte per six-bit value, in order.
 */
package unnamed

object Base64Table {
    @JvmField
    val ALPHABET: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}
