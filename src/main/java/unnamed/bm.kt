package unnamed

// A registry of entries by key.
class bm {
    @JvmField
    val a = HashMap<Any?, Any?>()
}
