/*
 * Checks that reading byteCount bytes at offset fits within size.
 */
package unnamed

object RangeCheck {
    @JvmStatic
    fun checkBounds(size: Long, offset: Long, byteCount: Long) {
        // The OR of the two values is negative exactly when either one is. For example, size 10,
        // offset 4 and byteCount 7 throws because 10 - 4 = 6 < 7, and subtracting avoids adding
        // offset to byteCount.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
