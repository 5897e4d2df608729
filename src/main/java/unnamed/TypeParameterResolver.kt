package unnamed

// Resolves Java type parameters to the declared ones.
class TypeParameterResolver(private val parameters: Map<JavaTypeParameter, TypeParameterDescriptorImpl>) {
    fun b(classifier: JavaTypeParameter): TypeParameterDescriptorImpl? = parameters[classifier]
}
