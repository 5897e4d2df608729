/*
 * Adapts calls made with marker types to the concrete classic type classes. Each method either
 * delegates to an extension on the marker, or checks that the marker has the expected concrete
 * class and passes the failure to reportError, returning null or false instead.
 * captureFromArguments is the main logic: it replaces non-invariant type arguments with captured
 * types. It then gives each captured type upper bounds computed through a substitution over all
 * captured arguments. pendingTypes and seenTypes stay null until ensureInitialized runs, and
 * clearCaches must only be called after that.
 */
package unnamed

import java.util.ArrayDeque

/**
 * A type system context that works with the classic type classes.
 *
 * @property pendingTypes A queue of types, created by [ensureInitialized].
 * @property seenTypes A storage for the seen types, created by [ensureInitialized].
 */
class ClassicTypeSystemContextImpl(
    initialDepth: Int,
    val errorTolerant: Boolean,
) : TypeSystemContext,
    TypeSystemInferenceExtensionContext {
    var depth: Int = 0

    /**
     * Null until ensureInitialized creates it. clearCaches dereferences it with !! and so throws
     * if it is called first.
     */
    var pendingTypes: ArrayDeque<SimpleTypeMarker>? = null
    var seenTypes: SeenTypes? = null

    val enabled: Boolean = true

    /**
     * Returns the same instance when it is already a KotlinType. Any other marker is reported and
     * yields null.
     */
    fun asSimpleType(pa: SimpleTypeMarker): KotlinType? {
        if (pa is KotlinType) return pa

        reportError(unexpectedType(pa))
        return null
    }

    fun getSupertypesOf(lr: TypeConstructor) = lr.supertypes

    fun asRigidType(pa: SimpleTypeMarker) = this.asRigidTypeOrNull(pa)

    fun areEqual(mr: TypeConstructorMarker, mr1: TypeConstructorMarker): Boolean {
        // The first argument that is not a TypeConstructor is the one reported. Only when both are
        // constructors are they compared, and an EquivalentTypeConstructor on either side decides
        // the result before plain ==. Every reported case falls through to false.
        if (mr !is TypeConstructor) reportError(unexpectedType(mr)) else if (mr1 !is TypeConstructor) {
            reportError(unexpectedType(mr1))
        } else {
            if (mr is EquivalentTypeConstructor) return mr.isEquivalentTo(mr1)
            if (mr1 is EquivalentTypeConstructor) return mr1.isEquivalentTo(mr)
            return mr == mr1
        }

        return false
    }

    fun asFlexibleType(th: KotlinTypeMarker): FlexibleTypeMarker? =
        (
            if (th is KotlinType) {
                // A KotlinType that is not flexible gives null without a report. Only
                // non-KotlinType markers are reported.
                th as? FlexibleTypeMarker
            } else {
                reportError(
                    "ClassicTypeSystemContext couldn't handle: $th, ${th::class}",
                )

                null
            }
        )

    override fun argumentsCount(pa: SimpleTypeMarker) = pa.countArguments()

    override fun asSimpleTypeOrNull(pa: SimpleTypeMarker) = pa.toSimpleTypeOrNull()

    /**
     * Returns null for non-rigid types, arity mismatches, empty argument lists and all-invariant
     * arguments, because capturedArguments stays null and the builder call returns early.
     */
    fun captureFromArguments(th: KotlinTypeMarker): RigidType? {
        return when (th) {
            is RigidType -> {
                val arguments = th.arguments

                val capturedArguments = when {
                    arguments.size != th.constructor.parameters.size -> null
                    arguments.isEmpty() -> null
                    // Example: for a one-parameter type with an out String argument, that argument
                    // becomes a captured type with no lower bound. Its upper bounds are the
                    // parameter's substituted declared bounds plus String.
                    arguments.any { it.variance != Variance.INVARIANT } ->
                        arguments.zip(th.constructor.parameters) { typeProjection, parameter ->
                            var newArgument = typeProjection
                            if (typeProjection.variance != Variance.INVARIANT) {
                                // Only a non-star in projection gives the captured type a lower
                                // bound. Out and star projections get none.
                                val lowerType = if (!typeProjection.isStar &&
                                    typeProjection.variance == Variance.IN_VARIANCE
                                ) {
                                    typeProjection.type.unwrap()
                                } else {
                                    null
                                }

                                newArgument = CapturedTypeProjection(
                                    NewCapturedType(
                                        1,
                                        NewCapturedTypeConstructor(
                                            typeProjection,
                                            typeParameter = parameter,
                                        ),
                                        lowerType,
                                    ),
                                )
                            }
                            newArgument
                        }

                    else -> null
                }

                // Upper bounds are set in a second pass because a declared bound may mention other
                // parameters. The substitutor needs every captured argument before any bound can
                // be substituted.
                if (capturedArguments != null) {
                    val substitution = TypeUtils.createSubstitution(th.constructor, capturedArguments)
                    val substitutor = TypeSubstitutor(substitution)

                    for (index in arguments.indices) {
                        if (arguments[index].variance != Variance.INVARIANT) {
                            val typeProjection = arguments[index]
                            val capturedArgument = capturedArguments[index]

                            val declaredUpperBounds =
                                th.constructor.parameters[index].upperBounds
                            val upperBounds = declaredUpperBounds.mapTo(ArrayList()) {
                                TypeChecker.Default.preparator.prepareType(substitutor.substitute(it).unwrap())
                            }
                            // A non-star out projection adds its own type as an extra upper bound.
                            // In and star projections add nothing beyond the declared bounds.
                            if (!typeProjection.isStar &&
                                typeProjection.variance == Variance.OUT_VARIANCE
                            ) {
                                TypeChecker.Default.preparator.prepareType(typeProjection.type.unwrap())
                            } else {
                                null
                            }?.let { upperBounds.add(it) }

                            // This cast relies on the first pass, which replaced every
                            // non-invariant index with a projection wrapping a NewCapturedType.
                            val newTypeConstructor = (capturedArgument.type as NewCapturedType).constructor
                            // Supertypes are supplied lazily through this lambda, which returns
                            // the list built above.
                            newTypeConstructor.supertypesComputation = { upperBounds }
                        }
                    }
                }
                // The result keeps the original annotations, constructor and nullability, and
                // swaps in only the captured arguments.
                simpleType(
                    th.annotations,
                    th.constructor,
                    capturedArguments ?: return null,
                    th.isMarkedNullable,
                )
            }

            else -> {
                val c = th::class

                reportError(
                    "ClassicTypeSystemContext couldn't handle: $th, $c",
                )

                null
            }
        } }

    fun getArgument(lr: TypeConstructor, i: Int) = lr.parameters[i]

    override fun createSimpleType(oe: FlexibleType) = oe.simpleTypeOf()

    override fun areEqualTypeConstructors(mr: TypeConstructorMarker, mr1: TypeConstructorMarker) =
        mr.isEqualTo(mr1)

    override fun getLowerBound(pa: SimpleTypeMarker) = this.lowerBound(pa)

    override fun createFlexibleType(oe: FlexibleType) = oe.flexibleTypeOf()

    fun isDenotable(mr: TypeConstructorMarker) = mr.isDenotableConstructor()

    override fun getVariance(es: TypeProjection) = es.varianceOrdinal()

    /**
     * True only when the marker converts to a simple type and that type has a non-null capture
     * status.
     */
    fun hasNonNullSupertype(pa: SimpleTypeMarker) =
        pa.toSimpleTypeOrNull()?.captureStatus() != null

    override fun getTypeOfArgument(es: TypeProjection) = es.typeOf()

    override fun asTypeConstructor(th: KotlinTypeMarker) = th.typeConstructor()

    fun isErrorType(th: KotlinTypeMarker) =
        (
            if (th is KotlinType) {
                // Non-KotlinType markers are reported and treated as not being error types.
                th.isError()
            } else {
                val c = th::class

                reportError(
                    "ClassicTypeSystemContext couldn't handle: $th, $c",
                )

                false
            }
        )

    override fun isSubtype(th: KotlinTypeMarker, th1: KotlinTypeMarker) = th.isSubTypeOf(th1)

    override fun isNothing(th: KotlinTypeMarker) = th.isNothingType()

    override fun isStarProjection(es: TypeProjection) = es.isStarProjected()

    override fun asNotNullable(pa: SimpleTypeMarker) = pa.asFlexible()

    /**
     * Verifies that the provided [th] is a [RigidType] and reports an error otherwise.
     *
     * @param th A [KotlinTypeMarker] to be verified.
     */
    fun checkSimpleType(th: KotlinTypeMarker) {
        // A RigidType returns here without any report, so only other marker classes reach
        // reportError.
        if (th is RigidType) return

        val c = th::class

        reportError(
            "ClassicTypeSystemContext couldn't handle: $th, $c",
        )
    }

    override fun getTypeArgument(pa: SimpleTypeMarker, i: Int) = pa.typeArgument(i)

    override fun getCaptureStatus(th: KotlinTypeMarker) = th.captureStatus()

    fun getApproximatedType(ka: KotlinType) = TypeChecker.Default.preparator.prepareType(ka.unwrap())

    /**
     * Clears the queue of pending types and the storage with the seen types.
     */
    fun clearCaches() {
        // Both caches must already exist. Without an earlier ensureInitialized call, these !!
        // dereferences throw.
        pendingTypes!!.clear()
        seenTypes!!.clear()
    }

    /**
     * Creates [pendingTypes] and [seenTypes] where they are not created yet.
     */
    fun ensureInitialized() {
        // Each cache is created only when missing, so repeated calls keep the existing contents.
        if (pendingTypes == null) {
            pendingTypes = ArrayDeque(4)
        }

        if (seenTypes == null) {
            seenTypes = SeenTypes()
        }
    }
}
