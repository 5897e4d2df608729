/*
 * Records objects that have failed in one synchronized weak set, shared under three names, and
 * logs each failure as a warning. An entry disappears once its owner is garbage-collected. All
 * three handler methods record and log in the same way.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ErrorGuard {
    public static final Set<Object> failedClasses = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Object> disabledClasses = failedClasses;
    public static final Set<Object> disabled = failedClasses;

    private ErrorGuard() {
    }

    public static void recordFailure(Object owner, Throwable error) {
        failedClasses.add(owner);
        Log.w("ErrorGuard", "Disabled after failure: " + owner, error);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        recordFailure(owner, error);
    }

    public static void handle(Object owner, Throwable error) {
        recordFailure(owner, error);
    }
}
