/*
 * Throws IllegalArgumentException with a message; its Nothing type tells the compiler calls never
 * return.
 */
package unnamed

object Checks {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
