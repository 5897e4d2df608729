package unnamed

// A Java type parameter used as a classifier.
class JavaTypeParameter(@JvmField val name: String)
