package unnamed

// A Java wildcard: d its bound, e whether it is an extends-bound.
class y52(private val bound: v52?, private val isExtends: Boolean) : v52 {
    fun d(): v52? = bound

    fun e(): Boolean = isExtends
}
