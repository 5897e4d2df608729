/*
 * A single method receiving a pending request and its ResultCallback.
 */
package unnamed;

public interface CompletionHandler {
    void completeWithNull(PendingRequest request, ResultCallback callback);
}
