package unnamed

// A Java classifier type: a its classifier, b the reflected type, d its arguments, e whether raw.
class k52(@JvmField val a: Any?, @JvmField val b: Any?, private val arguments: List<v52>, private val raw: Boolean) : v52 {
    fun d(): List<v52> = arguments

    fun e(): Boolean = raw
}
