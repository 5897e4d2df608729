package unnamed

// A string table: q the strings by index.
class k12(@JvmField val q: List<Any?>)
