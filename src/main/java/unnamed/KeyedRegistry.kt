package unnamed

// A registry of entries by key.
class KeyedRegistry {
    @JvmField
    val entries = HashMap<Any?, Any?>()
}
