package unnamed

// A Java wildcard: its bound and whether it is an extends-bound.
class JavaWildcardType(private val bound: JavaType?, private val isExtends: Boolean) : JavaType {
    fun getBound(): JavaType? = bound

    fun isExtends(): Boolean = isExtends
}
