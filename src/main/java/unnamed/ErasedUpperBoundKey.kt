package unnamed

// The key of an erased upper bound: the parameter, the attributes and the constructor.
data class ErasedUpperBoundKey(val kind: Int, val parameter: TypeParameterDescriptorImpl, val attr: JavaTypeAttributes, val constructor: TypeConstructor)
