package unnamed;

// A function loaded from a Java class.
public interface JavaMethodDecl extends FunctionDecl {
    FunctionDecl originalMethod();
}
