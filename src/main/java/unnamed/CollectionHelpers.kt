package unnamed

// Collection helpers.
object CollectionHelpers {
    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun toList(iterable: Iterable<*>): List<Any?> = iterable.toList()

    @JvmStatic
    fun withIndex(iterable: Iterable<*>): List<IndexedElement> = iterable.mapIndexed { index, value -> IndexedElement(index, value) }

    // Joins the elements with the separator, each through transform when one is given.
    @JvmStatic
    fun joinToString(iterable: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
           transform: ((Any?) -> CharSequence)?, mask: Int): String =
        iterable.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
