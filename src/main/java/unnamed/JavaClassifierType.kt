package unnamed

// A Java classifier type: a its classifier, b the reflected type, d its arguments, e whether raw.
class JavaClassifierType(@JvmField val a: Any?, @JvmField val b: Any?, private val arguments: List<JavaType>, private val raw: Boolean) : JavaType {
    fun d(): List<JavaType> = arguments

    fun e(): Boolean = raw
}
