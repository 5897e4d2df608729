/*
 * Decodes text written in a 64-character alphabet; the standard and URL-safe Base64 instances are
 * built in.
 */
package unnamed

open class BaseCodec(@JvmField val alphabet: String, @JvmField val paddingChar: Char?) {
    // Decodes the text; returns an empty array when it is not valid in this alphabet.
    fun decode(input: String): ByteArray {
        var end = input.length
        if (paddingChar != null) {
            while (end > 0 && input[end - 1] == paddingChar) end--
        }
        // One leftover character holds only 6 bits, too few for a byte, so such input is rejected.
        // For example, "QUI" (3 characters) gives 2 bytes.
        if (end % 4 == 1) return ByteArray(0)
        val out = java.io.ByteArrayOutputStream(end * 3 / 4)
        var buffer = 0
        var bits = 0
        for (i in 0 until end) {
            // A character outside the alphabet, including padding left in the middle of the text,
            // rejects the whole input.
            val value = alphabet.indexOf(input[i])
            if (value < 0) return ByteArray(0)
            // Each character adds 6 bits. Once 8 are pending, the top byte is written and the rest
            // are kept. For "QQ", 16 shl 6 or 16 gives 1040 with 12 bits; writing 1040 shr 4 gives
            // 65, and 4 bits are left over. High bits that overflow Int are never read.
            buffer = (buffer shl 6) or value
            bits += 6
            if (bits >= 8) {
                bits -= 8
                out.write((buffer shr bits) and 0xff)
            }
        }
        return out.toByteArray()
    }

    companion object {
        @JvmField
        val standard: BaseCodec = Base64Codec("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", '=')
        @JvmField
        val urlSafe: BaseCodec = Base64Codec("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_", '=')
    }
}
