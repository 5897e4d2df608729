package unnamed;

// The type of a value parameter and whether it declares a default value.
public final class ParameterTypeInfo {
    public final KotlinType type;
    public final boolean hasDefault;

    public ParameterTypeInfo(KotlinType type, boolean hasDefault) {
        this.type = type;
        this.hasDefault = hasDefault;
    }
}
