package unnamed

// The type checker's own matching of type constructors: a.
class et1(@JvmField val a: cx1)
