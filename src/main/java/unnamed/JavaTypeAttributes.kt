package unnamed

// How a Java type is resolved: where it is used, which bound, and whether it is an annotation
// parameter.
class JavaTypeAttributes(@JvmField val howThisTypeIsUsed: TypeUsage, @JvmField val flexibility: JavaTypeFlexibility, @JvmField val isForAnnotationParameter: Boolean) {
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes = JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter)
}
