/*
 * A callable, named function declaration that can give its original form and the functions it
 * overrides.
 */
package unnamed;

import java.util.Collection;

public interface FunctionDecl extends CallableDecl, NamedDecl {
    @Override
    FunctionDecl original();

    Collection<? extends FunctionDecl> getOverriddenDescriptors();
}
