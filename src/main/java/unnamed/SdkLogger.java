/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logDebug(String message) {
        Log.d("FacebookSDK", message);
    }
}
