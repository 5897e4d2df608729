package unnamed;

public interface Callback {
    void completeWithResult(SessionKey key, Result2 result);

    void completeExceptionally2(SessionKey key, Throwable throwable);
}
