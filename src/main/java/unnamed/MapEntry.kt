package unnamed

data class MapEntry(@JvmField val first: Any?, @JvmField val second: Any?)
