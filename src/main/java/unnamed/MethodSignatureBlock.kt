package unnamed

// Describes a method's parameters and return type to the builder.
fun interface MethodSignatureBlock {
    fun describe(builder: MethodSignatureBuilder)
}
