/*
 * Always throws IllegalStateException with the prefix placed before the message; a null message
 * appears as the text null.
 */
package unnamed

object IllegalStateErrors {
    @JvmStatic
    fun report(message: String?, prefix: String): Nothing = throw IllegalStateException(prefix + message)
}
