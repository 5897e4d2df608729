package unnamed

object RawSubstitution {
    @JvmField
    val b = Unit

    // The projection of a type parameter in a raw or argument-less use: its erased upper bound.
    @JvmStatic
    fun g(parameter: TypeParameterDescriptorImpl, attr: t11, erasedUpperBound: ErasedUpperBound): TypeProjection =
        if (attr.b == u11.INFLEXIBLE) TypeProjectionImpl(parameter) else TypeProjectionImpl(erasedUpperBound.value, Variance.INVARIANT)
}
