package unnamed

// A raw type: flexible between its lower and upper bound.
class RawTypeImpl(lower: SimpleType, upper: SimpleType, kind: Int) : FlexibleType(lower, upper)
