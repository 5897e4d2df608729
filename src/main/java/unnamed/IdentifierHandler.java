/*
 * Handles a long identifier together with a HandledCallback.
 */
package unnamed;

public interface IdentifierHandler {
    void handle(long identifier, HandledCallback callback);
}
