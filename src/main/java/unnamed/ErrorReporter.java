/*
 * The static helpers throw the standard runtime exception for a failed check and never return. An
 * instance made through from logs caught errors together with the app's package name. As an
 * InstanceFactory, every instance builds a new StringKeyMap whatever its kind.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

// Throws the standard failures for failed checks; an instance reports caught errors to the log.
public class ErrorReporter implements InstanceFactory {
    public final int kind;
    private final Context context;

    public ErrorReporter(int kind) {
        this(kind, null);
    }

    private ErrorReporter(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public static ErrorReporter from(Context context) {
        // The kind is fixed at 0; neither report nor construct reads it.
        return new ErrorReporter(0, context);
    }

    public void report(String tag, Throwable error) {
        // A null context, as set by the one-argument constructor, drops the package suffix, so the
        // log shows only the tag.
        Log.e("ErrorReporter", tag + (context != null ? " in " + context.getPackageName() : ""), error);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalArgumentException, the same type as the four methods above it.
     */
    public static void reportUnsupported(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Uses a fixed message, for checks that supply none.
     */
    public static void checkStateFailed() {
        throw new IllegalStateException("Check failed.");
    }

    public static void reportRangeError(String message) {
        // The only helper here that throws IndexOutOfBoundsException.
        throw new IndexOutOfBoundsException(message);
    }

    // Kind 29 makes the map for a String-keyed map type.
    @Override
    public Object construct() {
        // Returns a new map on every call; the kind field isn't consulted.
        return new StringKeyMap<>();
    }
}
