package unnamed

object RawSubstitution {
    // The projection of a type parameter in a raw or argument-less use: its erased upper bound.
    @JvmStatic
    fun computeProjection(parameter: TypeParameterDescriptorImpl, attr: JavaTypeAttributes, erasedUpperBound: ErasedUpperBound): TypeProjection =
        if (attr.flexibility == JavaTypeFlexibility.INFLEXIBLE) TypeProjectionImpl(parameter) else TypeProjectionImpl(erasedUpperBound.value, Variance.INVARIANT)
}
