package unnamed

object UnsupportedErrors {
    @JvmStatic
    fun n(value: Any?, message: String): Nothing = throw UnsupportedOperationException(message + value)
}
