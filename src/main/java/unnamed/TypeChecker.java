/*
 * Compares type constructors, by equals in Default, and lets a checker prepare types first. By
 * default the checker is its own preparator, and preparing a type unwraps it.
 */
package unnamed;

public interface TypeChecker {
    TypeChecker Default = (first, second) -> first.equals(second);

    boolean equalTypeConstructors(TypeConstructor first, TypeConstructor second);

    default TypeChecker getPreparator() {
        return this;
    }

    default TypeDescriptor prepareType(TypeDescriptor type) {
        return type.unwrap();
    }

    static boolean equalTypes(KotlinType first, KotlinType second, ProcessorHolder checker) {
        return checker.areEqualTypes(first, second);
    }

    static void reportNull(int index) {
        // Always throws; index identifies the site that got null.
        throw new IllegalStateException("@NotNull method must not return null (" + index + ")");
    }
}
