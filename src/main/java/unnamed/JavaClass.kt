package unnamed

// A Java class used as a classifier, with its qualified name.
class JavaClass(@JvmField val fqName: String?)
