/*
 * Extends both type-system contexts with abstract queries for implementers to supply: argument
 * counts, bounds, variance, subtyping and capture status. It provides exactly two defaults:
 * makeNullable, which unwraps the type and marks it nullable, and isNullable, which reads only the
 * explicit nullable mark.
 */
package unnamed

interface TypeSystemInferenceExtensionContext : ClassicTypeSystemContext, TypeSystemContext {
    fun argumentsCount(pa: SimpleTypeMarker): Int

    fun asSimpleTypeOrNull(pa: SimpleTypeMarker): SimpleTypeMarker?

    fun createSimpleType(oe: FlexibleType): SimpleTypeMarker

    fun areEqualTypeConstructors(mr: TypeConstructorMarker, mr1: TypeConstructorMarker): Boolean

    fun getLowerBound(pa: SimpleTypeMarker): KotlinTypeMarker?

    fun createFlexibleType(oe: FlexibleType): KotlinTypeMarker

    fun getVariance(es: TypeProjection): Int

    fun getTypeOfArgument(es: TypeProjection): KotlinTypeMarker

    fun asTypeConstructor(th: KotlinTypeMarker): TypeConstructorMarker

    fun isSubtype(th: KotlinTypeMarker, th1: KotlinTypeMarker): Boolean

    fun isNothing(th: KotlinTypeMarker): Boolean

    fun isStarProjection(es: TypeProjection): Boolean

    fun asNotNullable(pa: SimpleTypeMarker): SimpleTypeMarker

    fun getTypeArgument(pa: SimpleTypeMarker, i: Int): TypeProjection

    fun getCaptureStatus(th: KotlinTypeMarker): Int?

    override fun makeNullable(type: TypeMarker): TypeMarker = type.asKotlinType().unwrap().makeNullableAsSpecified(true)

    /**
     * A flexible type or a bounded type-parameter type without the mark reports false here, unlike
     * TypeFactory.isNullable.
     */
    override fun isNullable(type: SimpleTypeMarker): Boolean = type.asKotlinType().isMarkedNullable
}
