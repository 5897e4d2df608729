package unnamed

// How a Java type is resolved: a where it is used, b which bound, c whether it is an annotation
// parameter.
class t11(@JvmField val a: TypeUsage, @JvmField val b: u11, @JvmField val c: Boolean) {
    fun a(flexibility: u11): t11 = t11(a, flexibility, c)
}
