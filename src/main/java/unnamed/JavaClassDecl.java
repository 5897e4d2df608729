package unnamed;

// A class loaded from Java source or bytecode.
public interface JavaClassDecl extends ClassDecl {
}
