package unnamed

// The signatures registered for a class: q by signature.
class lw0 {
    @JvmField
    val q = LinkedHashMap<String, qx1>()
}
