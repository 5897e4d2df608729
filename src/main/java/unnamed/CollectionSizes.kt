package unnamed

object CollectionSizes {
    // The size of a collection, or 10 for other iterables.
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
