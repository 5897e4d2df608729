package unnamed

// Computes an output of the given length from the input bytes.
interface t30 {
    fun e(i: Int, bs: ByteArray): ByteArray
}
