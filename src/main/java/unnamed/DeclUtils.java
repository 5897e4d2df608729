package unnamed;

public final class DeclUtils {
    private DeclUtils() {
    }

    // A property accessor stands for its property; other callables for themselves.
    public static CallableDecl accessorOwner(CallableDecl callable) {
        return callable instanceof AccessorDecl ? ((AccessorDecl) callable).correspondingProperty() : callable;
    }

    public static String qualifiedName(ClassDecl classDecl) {
        return classDecl.getFqName().asString();
    }
}
