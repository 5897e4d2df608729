/*
 * report never returns: it always throws UnsupportedOperationException whose message is followed
 * by the value.
 */
package unnamed

object UnsupportedErrors {
    @JvmStatic
    fun report(value: Any?, message: String): Nothing = throw UnsupportedOperationException(message + value)
}
