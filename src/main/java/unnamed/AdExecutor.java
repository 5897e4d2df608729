/*
 * Runs each submitted task asynchronously on the given looper's thread by posting it to a Handler.
 * The Handler is created on the first execute call, under the method's lock, so only one is ever
 * made.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Runs tasks on the thread of a looper.
public final class AdExecutor implements Executor {
    private final Looper looper;
    private Handler handler;

    public AdExecutor(Looper looper) {
        this.looper = looper;
    }

    @Override
    public synchronized void execute(Runnable task) {
        if (handler == null) {
            handler = new Handler(looper);
        }
        handler.post(task);
    }
}
