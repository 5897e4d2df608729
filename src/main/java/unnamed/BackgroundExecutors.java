/*
 * Shares one single-thread executor, so tasks run one at a time in submission order on a daemon
 * thread named "background" that does not keep the JVM alive.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }

    public static ExecutorService get() {
        return BACKGROUND;
    }
}
