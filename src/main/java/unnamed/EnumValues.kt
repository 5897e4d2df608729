/*
 * Returns the numbers 1 through count; a count of 3 gives [1, 2, 3].
 */
package unnamed

object EnumValues {
    @JvmStatic
    fun ordinals(count: Int): IntArray = IntArray(count) { it + 1 }
}
