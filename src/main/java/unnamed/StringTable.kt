package unnamed

// A string table: q the strings by index.
class StringTable(@JvmField val q: List<Any?>)
