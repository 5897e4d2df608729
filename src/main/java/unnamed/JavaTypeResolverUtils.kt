package unnamed

object JavaTypeResolverUtils {
    // The name of java.lang.Class, which annotation parameters map to KClass.
    @JvmField
    val a = "java.lang.Class"

    @JvmStatic
    fun b(howThisTypeIsUsed: TypeUsage, isForAnnotationParameter: Boolean, bound: Any?, mask: Int): JavaTypeAttributes =
        JavaTypeAttributes(howThisTypeIsUsed, JavaTypeFlexibility.INFLEXIBLE, isForAnnotationParameter)
}
