package unnamed

// A primitive type by its Kotlin name.
data class zy1(@JvmField val name: String)
