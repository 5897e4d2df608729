/*
 * A declaration that exposes the Kotlin type of its parameter.
 */
package unnamed;

public interface ParameterDecl {
    KotlinType getType();
}
