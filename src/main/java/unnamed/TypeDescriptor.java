package unnamed;

// A type with nothing left to unwrap: a rigid (simple) or a flexible type.
public abstract class TypeDescriptor extends KotlinType {
    @Override
    public final TypeDescriptor unwrap() {
        return this;
    }

    public abstract TypeDescriptor makeNullableAsSpecified(boolean nullable);

    public abstract TypeDescriptor replaceAnnotations(Annotations annotations);
}
