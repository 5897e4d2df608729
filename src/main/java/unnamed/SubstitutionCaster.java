/*
 * Wraps a type substitution so that a star projection or a non-invariant projection comes back as
 * a captured type built from that projection. Missing entries and invariant projections pass
 * through unchanged. Emptiness and approximation are forwarded to the wrapped substitution.
 */
package unnamed;

public final class SubstitutionCaster {
    /** Wraps a substitution so that projected replacements become captured types. */
    public static TypeSubstitution withCapture(TypeSubstitution substitution) {
        return new TypeSubstitution() {
            @Override
            public TypeProjection get(KotlinType key) {
                TypeProjection projection = substitution.get(key);
                // Null results and invariant projections need no capture. Star, in and out
                // projections continue below.
                if (projection == null || (!projection.isStar() && projection.getVariance() == Variance.INVARIANT)) {
                    return projection;
                }
                Classifier classifier = key.getConstructor().getDescriptor();
                TypeParameter parameter = classifier instanceof TypeParameter ? (TypeParameter) classifier : null;
                // Only a projection with IN variance supplies a lower type. For example, in String
                // gives String, and out String gives null.
                TypeDescriptor lowerType = projection.getVariance() == Variance.IN_VARIANCE ? projection.getType().unwrap() : null;
                return new CapturedTypeProjection(new NewCapturedType(0, new NewCapturedTypeConstructor(projection, null, parameter), lowerType));
            }

            @Override
            public boolean isEmpty() {
                return substitution.isEmpty();
            }

            @Override
            public boolean isApproximating() {
                return substitution.isApproximating();
            }
        };
    }
}
