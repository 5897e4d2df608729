/*
 * Concatenates prefix, the value's string form (null written as "null") and suffix.
 */
package unnamed

object TextJoin {
    @JvmStatic
    fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
