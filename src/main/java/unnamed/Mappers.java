package unnamed;

import java.util.function.Function;

public final class Mappers {
    // A type to the declaration of its constructor.
    public static final Function<KotlinType, ClassifierDescriptor> DESCRIPTOR = type -> type.getConstructor().getDeclarationDescriptor();

    private Mappers() {
    }
}
