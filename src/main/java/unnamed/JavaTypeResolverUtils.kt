package unnamed

object JavaTypeResolverUtils {
    // The name of java.lang.Class, which annotation parameters map to KClass.
    @JvmField
    val JAVA_LANG_CLASS = "java.lang.Class"

    @JvmStatic
    fun toAttributes(howThisTypeIsUsed: TypeUsage, isForAnnotationParameter: Boolean, bound: Any?, mask: Int): JavaTypeAttributes =
        JavaTypeAttributes(howThisTypeIsUsed, JavaTypeFlexibility.INFLEXIBLE, isForAnnotationParameter)
}
