package unnamed;

// A property getter or setter.
public interface AccessorDecl extends CallableDecl {
    CallableDecl correspondingProperty();
}
