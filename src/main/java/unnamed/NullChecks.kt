/*
 * Throws NullPointerException with the message; the return type Nothing means callers never
 * continue past it.
 */
package unnamed

object NullChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
