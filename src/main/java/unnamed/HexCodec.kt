/*
 * Turns bytes into lowercase hex characters, two per byte with the high nibble first; for example,
 * 0xAF becomes 'a','f'.
 */
package unnamed

object HexCodec {
    @JvmField
    val DIGITS = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun encode(bytes: ByteArray): CharArray {
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking removes the sign, so byte -1 is read as 255 instead of giving a negative
            // index.
            val v = bytes[i].toInt() and 0xFF
            out[i * 2] = DIGITS[v ushr 4]
            out[i * 2 + 1] = DIGITS[v and 0x0F]
        }
        return out
    }
}
