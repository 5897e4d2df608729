package unnamed

// The type checker's own matching of type constructors: a.
class OverridingUtil(@JvmField val a: TypeConstructorEquality)
