package unnamed

object nh0 {
    @JvmStatic
    fun n(value: Any?, message: String): Nothing = throw UnsupportedOperationException(message + value)
}
