/*
 * Classic-model helpers over markers: a type's constructor, and whether a type is an error.
 */
package unnamed;

public final class TypeSystemUtils {
    private TypeSystemUtils() {
    }

    public static TypeConstructorMarker typeConstructor(ClassicTypeSystemContext context, TypeMarker type) {
        if (type instanceof KotlinType) {
            return ((KotlinType) type).getConstructor();
        }
        // A marker that is not a KotlinType is passed to ErrorReporter, and null is returned after
        // that call.
        ErrorReporter.reportError("ClassicTypeSystemContext couldn't handle: " + type + ", " + type.getClass().getName());
        return null;
    }

    public static boolean isError(TypeMarker type) {
        // A marker that is not a KotlinType never counts as an error.
        return type instanceof KotlinType && ((KotlinType) type).isError();
    }
}
