/*
 * An immutable pair of a property's name and its type.
 */
package unnamed;

public final class PropertyDescriptor {
    private final Name name;
    private final KotlinType type;

    public PropertyDescriptor(Name name, KotlinType type) {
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
