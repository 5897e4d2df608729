/*
 * Builds substitutions that replace a constructor's type parameters with concrete arguments.
 */
package unnamed;

import java.util.List;

public final class TypeUtils {
    /**
     * The single shared instance used by the static createSubstitution.
     */
    public static final TypeUtils substitutions = new TypeUtils();

    // Maps the constructor's parameters, by index, to the given arguments.
    public TypeSubstitution create(TypeConstructor constructor, List<TypeProjection> arguments) {
        List<TypeParameter> parameters = constructor.getParameters();
        // Parameters and arguments are paired by position, e.g. Map<K, V> with String and Int maps
        // K to String and V to Int.
        return new ChildLookup(parameters.toArray(new TypeParameter[0]), arguments.toArray(new TypeProjection[0]), false);
    }

    public static TypeSubstitution createSubstitution(TypeConstructor constructor, List<TypeProjection> arguments) {
        return substitutions.create(constructor, arguments);
    }
}
