package unnamed

// The key of an erased upper bound: the parameter, the attributes and the constructor.
data class y11(val kind: Int, val parameter: bs2, val attr: t11, val constructor: TypeConstructor)
