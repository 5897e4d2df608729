package unnamed

// A qualified-name entry: r the parent index (-1 for none), s the short name's string index, t
// its kind.
class QualifiedName(@JvmField val r: Int, @JvmField val s: Int, @JvmField val t: Kind) {
    enum class Kind { CLASS, PACKAGE, LOCAL }
}
