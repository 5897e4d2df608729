package unnamed

// A Java type parameter used as a classifier.
class w52(@JvmField val name: String)
