package unnamed;

// The request, its callback and the enabled value carried to the callback once the result is in.
public final class DispatchParams implements AdCallback {
    public AdRequest request;
    public AdCallback callback;
    public boolean enabled;

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
    }
}
