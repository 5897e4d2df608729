package unnamed

// Collects the parameters (a) and the return type (b) of one method.
class MethodSignatureBuilder(@JvmField val owner: Any?, @JvmField val name: String) {
    @JvmField
    val a = ArrayList<st1>()

    @JvmField
    var b = st1("V", qr2(null))

    fun parameter(type: String, qualifiers: qr2) {
        a.add(st1(type, qualifiers))
    }

    fun returns(type: String, qualifiers: qr2) {
        b = st1(type, qualifiers)
    }
}
