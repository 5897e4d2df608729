package unnamed

// An element with its index.
class IndexedElement(@JvmField val a: Int, @JvmField val b: Any?)
