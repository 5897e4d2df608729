/*
 * Completes a session-keyed request with an HTTP response or a throwable.
 */
package unnamed;

public interface Callback {
    void completeWithResult(SessionKey key, HttpResponse result);

    void completeExceptionally(SessionKey key, Throwable throwable);
}
