package unnamed;

public final class BuiltInTypes {
    public static final Names fqNames = new Names();
    public static final Names names = fqNames;

    private BuiltInTypes() {
    }

    public static final class Names {
        public final Name any = new Name("kotlin.Any");
        public final Name nothing = new Name("kotlin.Nothing");
        public final Name unit = new Name("kotlin.Unit");
    }

    public static boolean isConstructedFrom(KotlinType type, Name fqName) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        return descriptor instanceof ClassDescriptor && fqName.equals(((ClassDescriptor) descriptor).getFqName());
    }

    public static boolean isAny(KotlinType type) {
        return isConstructedFrom(type, fqNames.any) && !type.isMarkedNullable();
    }

    // A built-in class lives in the kotlin package or one of its subpackages.
    public static boolean isBuiltIn(KotlinType type) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).getFqName().asString().startsWith("kotlin.");
    }
}
