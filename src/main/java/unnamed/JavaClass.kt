package unnamed

// A Java class used as a classifier: d its qualified name.
class JavaClass(private val fqName: String?) {
    fun d(): String? = fqName
}
