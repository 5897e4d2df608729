package unnamed

// A resolved name: the package segments, the class segments and whether it is local.
class NameSegments(@JvmField val packageSegments: Any?, @JvmField val classSegments: Any?, @JvmField val isLocal: Any?)
