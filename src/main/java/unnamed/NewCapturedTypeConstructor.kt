/*
 * Supertypes are recomputed on each call from supertypesComputation and are empty while it is
 * null; the constructor is never denotable.
 */
package unnamed

class NewCapturedTypeConstructor(
    val projection: TypeProjection,
    var supertypesComputation: (() -> List<KotlinType>)? = null,
    val typeParameter: TypeParameter? = null,
) : TypeConstructor("CapturedType($projection)", emptyList(), emptyList(), null) {
    override fun getSupertypes(): Collection<KotlinType> = supertypesComputation?.invoke() ?: emptyList()

    override fun isDenotable() = false
}
