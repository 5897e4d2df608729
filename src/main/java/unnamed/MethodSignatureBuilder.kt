/*
 * Each parameter call appends, so parameters keeps the order of the calls. Each returns call
 * overwrites, so only the last one counts.
 */
package unnamed

// Collects the parameters and the return type of one method.
class MethodSignatureBuilder(@JvmField val owner: Any?, @JvmField val name: String) {
    @JvmField
    val parameters = ArrayList<SignatureType>()

    /**
     * Starts as "V", the JVM void descriptor, until returns is called.
     */
    @JvmField
    var returnType = SignatureType("V", JavaTypeQualifiers(null))

    fun parameter(type: String, qualifiers: JavaTypeQualifiers) {
        parameters.add(SignatureType(type, qualifiers))
    }

    fun returns(type: String, qualifiers: JavaTypeQualifiers) {
        returnType = SignatureType(type, qualifiers)
    }
}
