package unnamed

// Computes an output of the given length from the input bytes.
interface Prf {
    fun compute(i: Int, bs: ByteArray): ByteArray
}
