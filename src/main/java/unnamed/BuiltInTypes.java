/*
 * Answers questions about Kotlin built-in types by the fully qualified name of a type's class.
 * fqNames holds the names of a few built-ins, and names refers to the same object. The type checks
 * read the classifier of the type's constructor and require a ClassDescriptor, so a type parameter
 * or any other classifier never matches.
 */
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
        public final Name mutableCollection = new Name("kotlin.collections.MutableCollection");
    }

    public static boolean isConstructedFrom(KotlinType type, Name fqName) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        return descriptor instanceof ClassDescriptor && fqName.equals(((ClassDescriptor) descriptor).getFqName());
    }

    public static boolean isAny(KotlinType type) {
        // Any? is not Any: a nullable type fails even when its class matches.
        return isConstructedFrom(type, fqNames.any) && !type.isMarkedNullable();
    }

    // A built-in class lives in the kotlin package or one of its subpackages.
    public static boolean isBuiltIn(KotlinType type) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // The trailing dot keeps packages such as kotlinx out. A class placed directly in kotlin,
        // such as kotlin.Any, still matches because its name starts with "kotlin.".
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).getFqName().asString().startsWith("kotlin.");
    }

    // Declared in a class of the kotlin package or its subpackages.
    public static boolean isBuiltIn(CallableDecl callable) {
        NamedDecl owner = callable.containingDeclaration();
        return owner instanceof ClassDescriptor && QualifiedNames.of(owner).startsWith("kotlin.");
    }

    public static JvmPrimitiveKind primitiveTypeOf(ClassDecl classDecl) {
        return JvmPrimitiveKind.byKotlinName(DeclUtils.qualifiedName(classDecl));
    }
}
