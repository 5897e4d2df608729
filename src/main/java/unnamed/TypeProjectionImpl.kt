package unnamed

// A type projection: a type with its variance, or the star projection of a type parameter.
class TypeProjectionImpl : TypeProjection {
    constructor(type: KotlinType?, variance: Variance) : super(variance, type)

    constructor(type: KotlinType?) : super(Variance.INVARIANT, type)

    constructor(parameter: TypeParameterDescriptorImpl) : super(Variance.OUT_VARIANCE, parameter.upperBounds.firstOrNull(), true)
}
