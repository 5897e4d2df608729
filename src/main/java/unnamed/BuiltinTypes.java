package unnamed;

public final class BuiltinTypes {
    public static final Names NAMES = new Names();

    private BuiltinTypes() {
    }

    public static final class Names {
        public final BuiltinName mutableCollection = new BuiltinName("kotlin.collections.MutableCollection");
    }

    public static final class BuiltinName {
        private final String fqName;

        BuiltinName(String fqName) {
            this.fqName = fqName;
        }

        public String toQualified() {
            return fqName;
        }
    }

    // Declared in a class of the kotlin package or its subpackages.
    public static boolean isBuiltin(CallableDecl callable) {
        NamedDecl owner = callable.containingDeclaration();
        return owner instanceof ClassDescriptor && QualifiedNames.of(owner).startsWith("kotlin.");
    }

    public static JvmPrimitiveKind primitiveTypeOf(ClassDecl classDecl) {
        return JvmPrimitiveKind.byKotlinName(DeclUtils.qualifiedName(classDecl));
    }
}
