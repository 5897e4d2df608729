package unnamed;

/** A type that stands for other types in subtyping checks. */
public interface TypeAliasDescriptor {
    boolean hasSameConstructor(KotlinType type);

    KotlinType getSubtypeRepresentative();

    KotlinType getSupertypeRepresentative();
}
