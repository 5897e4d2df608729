package unnamed

// The database's access object of the given kind.
class u30(@JvmField val a: h92, @JvmField val kind: Int)
