/*
 * Nullability helpers: one returns a type's unwrapped form made nullable or not, and the other
 * decides recursively whether null belongs to a type.
 */
package unnamed;

public final class TypeFactory {
    public static KotlinType makeNullableAsSpecified(KotlinType type, boolean nullable) {
        return type.unwrap().makeNullableAsSpecified(nullable);
    }

    /** True when null is a value of the type: marked nullable, a nullable flexible bound or parameter bound. */
    public static boolean isNullable(KotlinType type) {
        if (type.isMarkedNullable()) {
            return true;
        }
        TypeDescriptor unwrapped = type.unwrap();
        // A flexible type counts as nullable when its upper bound does, e.g. bounds
        // String..String? make it nullable.
        if (unwrapped instanceof FlexibleType && isNullable(((FlexibleType) unwrapped).upperBound)) {
            return true;
        }
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // For a type parameter, any nullable upper bound makes the type nullable; a parameter with
        // no bounds falls through to false.
        if (descriptor instanceof TypeParameterDescriptor) {
            for (KotlinType bound : ((TypeParameterDescriptor) descriptor).getUpperBounds()) {
                if (isNullable(bound)) {
                    return true;
                }
            }
        }
        return false;
    }
}
