/*
 * Single-method callback that receives any object and produces no result.
 */
package unnamed;

public interface CredentialStateHandler {
    void invoke(Object value);
}
