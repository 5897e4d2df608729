package unnamed

// An element with its index.
class IndexedElement(@JvmField val index: Int, @JvmField val value: Any?)
