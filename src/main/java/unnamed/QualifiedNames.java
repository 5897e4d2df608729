package unnamed;

public final class QualifiedNames {
    private QualifiedNames() {
    }

    // The fully qualified name of a class, else the plain name of the declaration.
    public static String of(NamedDecl declaration) {
        if (declaration == null) {
            return "";
        }
        if (declaration instanceof ClassDescriptor) {
            return ((ClassDescriptor) declaration).getFqName().asString();
        }
        return declaration.getName().asString();
    }
}
