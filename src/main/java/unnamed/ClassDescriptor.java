package unnamed;

public interface ClassDescriptor extends ClassifierDescriptor {
    Name getFqName();

    boolean isInline();

    ClassDeclaration getDeclaration();

    // The class this one is nested in; null for a top-level class.
    default ClassDescriptor getContainingClass() {
        return null;
    }
}
