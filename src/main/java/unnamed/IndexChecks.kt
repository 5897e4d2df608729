/*
 * Throws when an end index is greater than the size; an end index equal to the size passes.
 */
package unnamed

object IndexChecks {
    @JvmStatic
    fun checkEndIndex(endIndex: Int, size: Int) {
        if (endIndex > size) throw IllegalArgumentException("endIndex > length($size)")
    }
}
