package unnamed;

// Maps a Kotlin type to its JVM type: non-null primitives stay primitive, nullable ones are boxed.
public final class JvmTypes {
    private JvmTypes() {
    }

    public static JvmTypeDesc map(KotlinType type) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        if (!(classifier instanceof ClassDescriptor)) {
            return new ObjectJvmType("java/lang/Object");
        }
        String fqName = ((ClassDescriptor) classifier).getFqName().asString();
        JvmPrimitiveKind kind = JvmPrimitiveKind.byKotlinName(fqName);
        if (kind != null) {
            return type.isMarkedNullable() ? new ObjectJvmType(kind.boxedInternalName) : new PrimitiveJvmType(kind);
        }
        switch (fqName) {
            case "kotlin.Any":
                return new ObjectJvmType("java/lang/Object");
            case "kotlin.String":
                return new ObjectJvmType("java/lang/String");
            case "kotlin.collections.Collection":
            case "kotlin.collections.MutableCollection":
                return new ObjectJvmType("java/util/Collection");
            case "kotlin.collections.List":
            case "kotlin.collections.MutableList":
                return new ObjectJvmType("java/util/List");
            default:
                return new ObjectJvmType(fqName.replace('.', '/'));
        }
    }
}
