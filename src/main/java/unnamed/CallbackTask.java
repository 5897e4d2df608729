/*
 * Wraps an AdCallback together with a kind number and forwards every success result and failure to
 * the wrapped callback unchanged.
 */
package unnamed;

public final class CallbackTask implements AdCallback {
    public final int kind;
    public final AdCallback callback;

    public CallbackTask(int kind, AdCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
    }
}
