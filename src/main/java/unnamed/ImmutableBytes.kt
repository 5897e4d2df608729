/*
 * Wraps a byte array and reports the array's length as its size.
 */
package unnamed

class ImmutableBytes(@JvmField val data: ByteArray) {
    fun size(): Int = data.size
}
