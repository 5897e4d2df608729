/*
 * Logs through Android's Log, at debug level under a fixed tag or at warning level under a given
 * tag.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static final Logger instance = new Logger("NidLog");
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the same
        // throwable is skipped.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
