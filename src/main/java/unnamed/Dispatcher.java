package unnamed;

import java.util.concurrent.Executor;

// A pending result that listeners can be attached to; by default the result is already there.
public interface Dispatcher {
    default void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    default Object awaitResult() throws Exception {
        return null;
    }
}
