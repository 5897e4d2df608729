package unnamed

// A qualified-name entry: the parent index (-1 for none), the short name's string index and its
// kind.
class QualifiedName(@JvmField val parent: Int, @JvmField val shortName: Int, @JvmField val kind: Kind) {
    enum class Kind { CLASS, PACKAGE, LOCAL }
}
