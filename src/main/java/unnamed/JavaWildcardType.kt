package unnamed

// A Java wildcard: d its bound, e whether it is an extends-bound.
class JavaWildcardType(private val bound: JavaType?, private val isExtends: Boolean) : JavaType {
    fun d(): JavaType? = bound

    fun e(): Boolean = isExtends
}
