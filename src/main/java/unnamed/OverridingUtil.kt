package unnamed

// The type checker's own matching of type constructors.
class OverridingUtil(@JvmField val equalityAxioms: TypeConstructorEquality)
