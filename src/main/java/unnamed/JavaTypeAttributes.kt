package unnamed

// How a Java type is resolved: a where it is used, b which bound, c whether it is an annotation
// parameter.
class JavaTypeAttributes(@JvmField val a: TypeUsage, @JvmField val b: JavaTypeFlexibility, @JvmField val c: Boolean) {
    fun a(flexibility: JavaTypeFlexibility): JavaTypeAttributes = JavaTypeAttributes(a, flexibility, c)
}
