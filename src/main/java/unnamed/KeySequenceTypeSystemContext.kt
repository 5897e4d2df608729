package unnamed

// The classic type model seen through the marker interfaces; a marker of another model is reported.
interface KeySequenceTypeSystemContext {
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

    fun unexpectedType(marker: Any): String = "ClassicTypeSystemContext couldn't handle: $marker, ${marker::class}"

    fun TypeMarker.asKotlinType(): KotlinType = this as? KotlinType ?: reportError(unexpectedType(this))

    fun asRigidTypeOrNull(pa: SimpleTypeMarker): RigidType? = pa as? RigidType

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

    fun SimpleTypeMarker.typeArgument(i: Int): TypeProjection = asKotlinType().arguments[i]

    fun SimpleTypeMarker.asFlexible(): SimpleTypeMarker = (asKotlinType().unwrap() as RigidType).makeNullableAsSpecified(false)

    fun FlexibleType.simpleTypeOf(): SimpleTypeMarker = lowerBound

    fun FlexibleType.flexibleTypeOf(): KotlinTypeMarker = KotlinTypeFactory.flexibleType(lowerBound, upperBound)

    fun TypeConstructorMarker.isEqualTo(other: TypeConstructorMarker): Boolean = this == other

    fun TypeConstructorMarker.isDenotableConstructor(): Boolean =
        (this as? TypeConstructor ?: reportError(unexpectedType(this))).isDenotable

    fun TypeProjection.varianceOrdinal(): Int = variance.ordinal

    fun TypeProjection.typeOf(): KotlinTypeMarker = type

    fun TypeProjection.isStarProjected(): Boolean = isStar

    fun KotlinTypeMarker.typeConstructor(): TypeConstructorMarker = asKotlinType().constructor

    fun KotlinTypeMarker.captureStatus(): Int? = (asKotlinType().unwrap() as? NewCapturedType)?.captureStatus

    fun KotlinTypeMarker.isNothingType(): Boolean {
        val type = asKotlinType()
        return !type.isMarkedNullable && BuiltInTypes.isConstructedFrom(type, BuiltInTypes.fqNames.nothing)
    }

    /**
     * Nothing is below every type. Otherwise the nearest supertype with the other's constructor
     * must match its arguments: equal for invariant ones, by subtyping for projected ones.
     */
    fun KotlinTypeMarker.isSubTypeOf(other: KotlinTypeMarker): Boolean {
        val sub = asKotlinType()
        val sup = other.asKotlinType()
        if (sub.isMarkedNullable && !sup.isMarkedNullable) return false
        if (BuiltInTypes.isConstructedFrom(sub, BuiltInTypes.fqNames.nothing)) return true
        val found = ProcessorHolder.findCorrespondingSupertype(sub, sup, TypeChecker.Default) ?: return false
        if (found.arguments.size != sup.arguments.size) return false
        return found.arguments.zip(sup.arguments).all { (subArgument, superArgument) ->
            when {
                superArgument.isStar -> true
                subArgument.isStar -> false
                superArgument.variance == Variance.OUT_VARIANCE -> subArgument.variance != Variance.IN_VARIANCE &&
                    subArgument.type.isSubTypeOf(superArgument.type)
                superArgument.variance == Variance.IN_VARIANCE -> subArgument.variance != Variance.OUT_VARIANCE &&
                    superArgument.type.isSubTypeOf(subArgument.type)
                else -> subArgument.variance == Variance.INVARIANT && subArgument.type == superArgument.type
            }
        }
    }
}
