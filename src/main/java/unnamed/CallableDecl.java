package unnamed;

import java.util.List;

public interface CallableDecl {
    List<ParameterDecl> valueParameters();

    CallableDecl original();

    NamedDecl containingDeclaration();
}
