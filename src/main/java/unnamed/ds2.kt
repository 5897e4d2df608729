package unnamed

// Resolves Java type parameters to the declared ones.
class ds2(private val parameters: Map<w52, bs2>) {
    fun b(classifier: w52): bs2? = parameters[classifier]
}
