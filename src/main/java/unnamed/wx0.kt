package unnamed

// An element with its index.
class wx0(@JvmField val a: Int, @JvmField val b: Any?)
