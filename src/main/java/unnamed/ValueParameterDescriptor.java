/*
 * Immutable pair of a parameter name and its type, set once in the constructor and read through
 * getters.
 */
package unnamed;

public final class ValueParameterDescriptor {
    private final Name name;
    private final KotlinType type;

    public ValueParameterDescriptor(Name name, KotlinType type) {
        this.name = name;
        this.type = type;
    }

    public Name getName() {
        return name;
    }

    public KotlinType getType() {
        return type;
    }
}
