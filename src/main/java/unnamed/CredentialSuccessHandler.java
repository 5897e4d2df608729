/*
 * One-method interface accepting an arbitrary value, with no return value.
 */
package unnamed;

public interface CredentialSuccessHandler {
    void invoke(Object value);
}
