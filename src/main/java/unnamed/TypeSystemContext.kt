/*
 * Adapts the classic KotlinType model to the marker interfaces: each helper casts the marker to
 * the concrete class and then reads from it or builds from it. The helpers that go through
 * asKotlinType, or through the TypeConstructor cast, pass a marker of another class to
 * reportError. reportError always throws IllegalArgumentException, so those helpers never return
 * for such a marker.
 */
package unnamed

// The classic type model seen through the marker interfaces; a marker of another model is reported.
interface TypeSystemContext {
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * The message names the marker and its runtime class.
     */
    fun unexpectedType(marker: Any): String = "ClassicTypeSystemContext couldn't handle: $marker, ${marker::class}"

    fun TypeMarker.asKotlinType(): KotlinType = this as? KotlinType ?: reportError(unexpectedType(this))

    /**
     * Returns null rather than throwing when the marker is not rigid.
     */
    fun asRigidTypeOrNull(pa: SimpleTypeMarker): RigidType? = pa as? RigidType

    /**
     * A captured type gives its lower type; any other marker gives the type itself.
     */
    fun lowerBound(pa: SimpleTypeMarker): KotlinTypeMarker? =
        if (pa is NewCapturedType) pa.lowerType else pa.asKotlinType()

    fun simpleType(
        annotations: Annotations,
        constructor: TypeConstructor,
        arguments: List<TypeProjection>,
        nullable: Boolean,
    ): SimpleType = KotlinTypeFactory.simpleType(annotations, constructor, arguments, nullable)

    fun SimpleTypeMarker.countArguments(): Int = asKotlinType().arguments.size

    fun SimpleTypeMarker.toSimpleTypeOrNull(): SimpleType? = asKotlinType().unwrap() as? SimpleType

    /**
     * Throws IndexOutOfBoundsException when i is outside the argument list.
     */
    fun SimpleTypeMarker.typeArgument(i: Int): TypeProjection = asKotlinType().arguments[i]

    /**
     * Returns the unwrapped rigid type made not nullable; if the unwrapped type is not a
     * RigidType, a ClassCastException is thrown.
     */
    fun SimpleTypeMarker.asFlexible(): SimpleTypeMarker = (asKotlinType().unwrap() as RigidType).makeNullableAsSpecified(false)

    /**
     * The lower bound stands for the flexible type.
     */
    fun FlexibleType.simpleTypeOf(): SimpleTypeMarker = lowerBound

    /**
     * Rebuilds a flexible type from the same two bounds.
     */
    fun FlexibleType.flexibleTypeOf(): KotlinTypeMarker = KotlinTypeFactory.flexibleType(lowerBound, upperBound)

    fun TypeConstructorMarker.isEqualTo(other: TypeConstructorMarker): Boolean = this == other

    fun TypeConstructorMarker.isDenotableConstructor(): Boolean =
        (this as? TypeConstructor ?: reportError(unexpectedType(this))).isDenotable

    fun TypeProjection.varianceOrdinal(): Int = variance.ordinal

    fun TypeProjection.typeOf(): KotlinTypeMarker = type

    fun TypeProjection.isStarProjected(): Boolean = isStar

    fun KotlinTypeMarker.typeConstructor(): TypeConstructorMarker = asKotlinType().constructor

    /**
     * Null unless the unwrapped type is a captured type.
     */
    fun KotlinTypeMarker.captureStatus(): Int? = (asKotlinType().unwrap() as? NewCapturedType)?.captureStatus

    fun KotlinTypeMarker.isNothingType(): Boolean {
        val type = asKotlinType()
        // Only a non-nullable Nothing qualifies, so Nothing? gives false.
        return !type.isMarkedNullable && BuiltInTypes.isConstructedFrom(type, BuiltInTypes.fqNames.nothing)
    }

    /**
     * Builds a fresh ProcessorHolder on each call, whose checker treats two constructors as equal
     * only when equals says so.
     */
    fun KotlinTypeMarker.isSubTypeOf(other: KotlinTypeMarker): Boolean =
        ProcessorHolder(0, TypeCheckerContext { a, b -> a == b }).isSubtype(asKotlinType(), other.asKotlinType())
}
