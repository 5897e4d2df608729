package unnamed

// A Java classifier type: its classifier, the reflected type, its arguments and whether it is raw.
class JavaClassifierType(@JvmField val classifier: Any?, @JvmField val reflectType: Any?, private val arguments: List<JavaType>, private val raw: Boolean) : JavaType {
    fun getTypeArguments(): List<JavaType> = arguments

    fun isRaw(): Boolean = raw
}
