package unnamed;

import java.util.concurrent.Future;

public final class FutureWrappers {
    private FutureWrappers() {
    }

    // A dispatcher already offers listeners, so it is its own fluent form.
    public static Dispatcher wrap(Dispatcher dispatcher) {
        if (dispatcher == null) {
            throw new NullPointerException();
        }
        return dispatcher;
    }

    public static Dispatcher of(Future<?> future) {
        return new Dispatcher() {
            @Override
            public Object awaitResult() throws Exception {
                return future.get();
            }
        };
    }
}
