package unnamed

// A qualified-name table: q the entries by index.
class j12(@JvmField val q: List<Any?>)
