package unnamed

// A qualified-name table: q the entries by index.
class QualifiedNameTable(@JvmField val q: List<Any?>)
