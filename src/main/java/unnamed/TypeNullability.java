/*
 * Returns a type's unwrapped form, made nullable or not as asked.
 */
package unnamed;

public final class TypeNullability {
    private TypeNullability() {
    }

    public static KotlinType withNullability(KotlinType type, boolean nullable) {
        return type.unwrap().makeNullableAsSpecified(nullable);
    }
}
