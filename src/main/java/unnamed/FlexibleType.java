/*
 * Builds a type from a lower and an upper simple type. Its constructor, arguments, nullability
 * mark and annotations are all read from the lower bound alone. Each transformation is applied to
 * both bounds, and the pair is rebuilt through KotlinTypeFactory, so this instance is never
 * changed. Equality and hashing use both bounds, so two values with the same lower bound but
 * different upper bounds are different.
 */
package unnamed;

import java.util.List;

// A type known only to lie between two bounds, such as a Java type seen from Kotlin.
public class FlexibleType extends TypeDescriptor implements FlexibleTypeMarker {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public TypeConstructor getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public List<TypeProjection> getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }

    @Override
    public Annotations getAnnotations() {
        return lowerBound.getAnnotations();
    }

    @Override
    public TypeDescriptor makeNullableAsSpecified(boolean nullable) {
        return KotlinTypeFactory.flexibleType(lowerBound.makeNullableAsSpecified(nullable), upperBound.makeNullableAsSpecified(nullable));
    }

    @Override
    public TypeDescriptor replaceAnnotations(Annotations annotations) {
        return KotlinTypeFactory.flexibleType(lowerBound.replaceAnnotations(annotations), upperBound.replaceAnnotations(annotations));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlexibleType && lowerBound.equals(((FlexibleType) other).lowerBound)
                && upperBound.equals(((FlexibleType) other).upperBound);
    }

    @Override
    public int hashCode() {
        // The lower bound's hash is multiplied by 31 before the upper bound's is added, so (A..B)
        // and (B..A) usually hash differently, which fits equals treating the bounds as an ordered
        // pair.
        return 31 * lowerBound.hashCode() + upperBound.hashCode();
    }

    @Override
    public String toString() {
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
