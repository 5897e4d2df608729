package unnamed

// A qualified-name table: the entries by index.
class QualifiedNameTable(@JvmField val entries: List<Any?>)
