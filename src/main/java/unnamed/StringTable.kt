package unnamed

// A string table: the strings by index.
class StringTable(@JvmField val strings: List<Any?>)
