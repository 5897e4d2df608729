/*
 * A type argument: a type, the variance it is used with, and a flag for the star projection.
 * Equality and hashing use all three fields, so a star projection never equals a plain out
 * projection of the same type. toString prints * for a star; otherwise it prints the type with an
 * in or out prefix, or the bare type when invariant.
 */
package unnamed;

import java.util.Objects;

public class TypeProjection {
    private final Variance variance;
    private final KotlinType type;
    private final boolean star;

    public TypeProjection(Variance variance, KotlinType type, boolean star) {
        this.variance = variance;
        this.type = type;
        this.star = star;
    }

    /**
     * Builds a projection that is not a star.
     */
    public TypeProjection(Variance variance, KotlinType type) {
        this(variance, type, false);
    }

    // A star projection reads as "out" of the parameter's upper bound.
    public static TypeProjection star(KotlinType upperBound) {
        return new TypeProjection(Variance.OUT_VARIANCE, upperBound, true);
    }

    /**
     * Returns the same value as getVariance.
     */
    public Variance getProjectionKind() {
        return variance;
    }

    public Variance getVariance() {
        return variance;
    }

    public KotlinType getType() {
        return type;
    }

    public boolean isStar() {
        return star;
    }

    /**
     * Returns the same value as isStar.
     */
    public boolean isStarProjection() {
        return star;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypeProjection)) {
            return false;
        }
        TypeProjection projection = (TypeProjection) other;
        // type may be null here, e.g. a star projection built from a parameter with no bounds,
        // hence Objects.equals.
        return star == projection.star && variance == projection.variance && Objects.equals(type, projection.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(variance, type, star);
    }

    @Override
    public String toString() {
        if (star) {
            return "*";
        }
        // OUT_VARIANCE with type List<T> prints out List<T>; INVARIANT and any other value print
        // only the type, or null.
        switch (variance) {
            case IN_VARIANCE:
                return "in " + type;
            case OUT_VARIANCE:
                return "out " + type;
            default:
                return String.valueOf(type);
        }
    }
}
