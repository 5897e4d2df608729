package unnamed

// Computes an output of the given length from the input bytes.
interface Prf {
    fun e(i: Int, bs: ByteArray): ByteArray
}
