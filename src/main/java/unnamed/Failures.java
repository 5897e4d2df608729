/*
 * Two helpers that always throw IllegalStateException, one wrapping a cause and one carrying a
 * message.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void raise(Exception cause) {
        throw new IllegalStateException(cause);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
