package unnamed

// A registry of entries by key.
class KeyedRegistry {
    @JvmField
    val a = HashMap<Any?, Any?>()
}
