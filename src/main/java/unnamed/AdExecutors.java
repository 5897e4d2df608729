/*
 * Holds one shared executor that posts tasks to the main thread's looper.
 */
package unnamed;

import android.os.Looper;

public final class AdExecutors {
    public static final AdExecutor MAIN = new AdExecutor(Looper.getMainLooper());

    private AdExecutors() {
    }
}
