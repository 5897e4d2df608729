/*
 * Represents a type as a constructor, type arguments, annotations and a nullability flag, all
 * fixed at construction. Changing nullability or annotations returns a new instance rather than
 * altering this one. Equality and hashing use the constructor, the arguments and nullability but
 * ignore annotations, so two types that differ only in annotations are equal. toString prints the
 * constructor, then any arguments inside angle brackets, then a question mark when the type is
 * nullable.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class SimpleType extends RigidType {
    private final Annotations annotations;
    private final TypeConstructor constructor;
    private final List<TypeProjection> arguments;
    private final boolean nullable;

    public SimpleType(Annotations annotations, TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable) {
        this.annotations = annotations;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List<TypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public Annotations getAnnotations() {
        return annotations;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // When the flag already matches, this same instance is returned, so callers may get their
        // own object back.
        return nullable == this.nullable ? this : new SimpleType(annotations, constructor, arguments, nullable);
    }

    @Override
    public SimpleType replaceAnnotations(Annotations annotations) {
        return new SimpleType(annotations, constructor, arguments, nullable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring the exact same class stops a subclass instance from equalling a plain
        // SimpleType, which keeps equals symmetric.
        if (!(other instanceof SimpleType) || other.getClass() != getClass()) {
            return false;
        }
        SimpleType type = (SimpleType) other;
        return nullable == type.nullable && constructor.equals(type.constructor) && arguments.equals(type.arguments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(constructor, arguments, nullable);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(constructor));
        if (!arguments.isEmpty()) {
            sb.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                // A separator goes before every argument except the first, so two arguments print
                // as <A, B>.
                sb.append(i == 0 ? "" : ", ").append(arguments.get(i));
            }
            sb.append('>');
        }
        return nullable ? sb.append('?').toString() : sb.toString();
    }
}
