/*
 * Builds a message with a value appended, and throws GeneralSecurityException.
 */
package unnamed

object ErrorHelpers {
    @JvmStatic
    fun describe(value: Any?, message: String): String = message + value

    @JvmStatic
    fun throwSecurityError(message: String): Nothing = throw java.security.GeneralSecurityException(message)
}
