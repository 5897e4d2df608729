package unnamed

// A primitive type by its Kotlin name.
data class PrimitiveType(@JvmField val name: String)
