/*
 * Casts the unwrapped form of a type to FlexibleType; any type that is not flexible throws
 * ClassCastException.
 */
package unnamed;

public final class FlexibleTypeBounds {
    public static FlexibleType asFlexibleType(KotlinType type) {
        return (FlexibleType) type.unwrap();
    }
}
