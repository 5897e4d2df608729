/*
 * Writes debug, info and error messages to the Android log under the fixed tag "Ads"; logError
 * also records the throwable.
 */
package unnamed;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
