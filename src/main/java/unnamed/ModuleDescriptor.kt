package unnamed

// The module's components: its built-in types.
class ModuleDescriptor(@JvmField val builtIns: Types) {
    class Types {
        // The model's own built-in class of that name.
        private fun type(name: String, arguments: List<TypeProjection> = emptyList(), nullable: Boolean = false): SimpleType {
            val constructor = BuiltInsAccess.getBuiltIns(null).getBuiltInClass(name, emptyList())
            return KotlinTypeFactory.simpleType(Annotations.EMPTY, constructor, arguments, nullable)
        }

        // The array type of a primitive, e.g. kotlin.IntArray.
        fun getPrimitiveArrayType(primitive: PrimitiveType): SimpleType = type("kotlin." + primitive.name + "Array")

        fun getPrimitiveType(primitive: PrimitiveType): SimpleType = type("kotlin." + primitive.name)

        fun getUnitType(): SimpleType = type("kotlin.Unit")

        // The default bound: kotlin.Any?.
        fun getDefaultBound(): SimpleType = type("kotlin.Any", nullable = true)

        fun getArrayType(elementType: KotlinType?, variance: Variance): SimpleType =
            type("kotlin.Array", listOf(TypeProjection(variance, elementType ?: getDefaultBound())))
    }
}
