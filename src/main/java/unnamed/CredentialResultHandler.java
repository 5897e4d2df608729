/*
 * A callback interface taking one untyped value and returning nothing.
 */
package unnamed;

public interface CredentialResultHandler {
    void invoke(Object value);
}
