package unnamed

object KotlinTypes {
    // A flexible type from its bounds.
    @JvmStatic
    fun flexibleType(lower: SimpleType, upper: SimpleType): KotlinType = KotlinTypeFactory.flexibleType(lower, upper)

    // A simple type from its parts.
    @JvmStatic
    fun simpleType(annotations: Annotations, constructor: TypeConstructor, arguments: List<*>, nullable: Boolean): SimpleType =
        KotlinTypeFactory.simpleType(annotations, constructor, arguments.map { it as TypeProjection }, nullable)
}
