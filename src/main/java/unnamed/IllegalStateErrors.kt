package unnamed

object IllegalStateErrors {
    @JvmStatic
    fun o(message: String?, prefix: String): Nothing = throw IllegalStateException(prefix + message)
}
