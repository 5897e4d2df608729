package unnamed

// Collects the parameters (a) and the return type (b) of one method.
class MethodSignatureBuilder(@JvmField val owner: Any?, @JvmField val name: String) {
    @JvmField
    val a = ArrayList<SignatureType>()

    @JvmField
    var b = SignatureType("V", JavaTypeQualifiers(null))

    fun parameter(type: String, qualifiers: JavaTypeQualifiers) {
        a.add(SignatureType(type, qualifiers))
    }

    fun returns(type: String, qualifiers: JavaTypeQualifiers) {
        b = SignatureType(type, qualifiers)
    }
}
