package unnamed;

import java.util.List;

public interface CallableDecl {
    List<ParameterDecl> valueParameters();

    CallableDecl original();

    NamedDecl containingDeclaration();

    KotlinType returnType();

    // The receiver parameter of an extension; null for other callables.
    default ParameterDecl extensionReceiver() {
        return null;
    }
}
