package unnamed

// Resolves Java type parameters to the declared ones.
class TypeParameterResolver(private val parameters: Map<JavaTypeParameter, TypeParameterDescriptorImpl>) {
    fun resolveTypeParameter(classifier: JavaTypeParameter): TypeParameterDescriptorImpl? = parameters[classifier]
}
