/*
 * Blocks the running thread on the dispatcher's result, then calls either onFailure or onSuccess.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

// Hands the dispatcher's result, or its failure, to the callback.
public final class ListenerRunnable implements Runnable {
    public final Dispatcher future;
    public final int kind;
    public final AdCallback callback;

    public ListenerRunnable(Dispatcher future, int kind, AdCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = future.awaitResult();
        } catch (ExecutionException e) {
            // Unwraps ExecutionException to its cause so the callback sees the underlying failure;
            // when there is no cause, the wrapper itself is passed.
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (Throwable e) {
            callback.onFailure(e);
            return;
        }
        // onSuccess runs outside the try, so an exception it throws propagates instead of reaching
        // onFailure.
        callback.onSuccess(result);
    }
}
