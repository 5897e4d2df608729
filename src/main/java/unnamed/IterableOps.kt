package unnamed

object IterableOps {
    // The size of a collection, or 10 for other iterables.
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
