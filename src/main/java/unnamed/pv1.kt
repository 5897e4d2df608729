package unnamed

object pv1 {
    @JvmStatic
    fun o(message: String?, prefix: String): Nothing = throw IllegalStateException(prefix + message)
}
