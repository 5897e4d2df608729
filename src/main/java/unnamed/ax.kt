package unnamed

object ax {
    // The key registered for the given kind.
    @JvmStatic
    fun b(i: Int): Any = "ax:$i"
}
