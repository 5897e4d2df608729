package unnamed

// A class id: package and name.
data class QualifiedClassName(val packageName: String, val name: SimpleName)
