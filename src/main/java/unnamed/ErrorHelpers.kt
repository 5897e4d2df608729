package unnamed

object ErrorHelpers {
    @JvmStatic
    fun o(value: Any?, message: String): String = message + value

    @JvmStatic
    fun p(message: String): Nothing = throw java.security.GeneralSecurityException(message)
}
