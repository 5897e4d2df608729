package unnamed;

// A declaration with a name (class, function, package).
public interface NamedDecl {
    Name getName();
}
