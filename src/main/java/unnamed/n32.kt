package unnamed

object n32 {
    @JvmField
    val b = Unit

    // The projection of a type parameter in a raw or argument-less use: its erased upper bound.
    @JvmStatic
    fun g(parameter: bs2, attr: t11, erasedUpperBound: ec1): TypeProjection =
        if (attr.b == u11.INFLEXIBLE) ek2(parameter) else ek2(erasedUpperBound.value, Variance.INVARIANT)
}
