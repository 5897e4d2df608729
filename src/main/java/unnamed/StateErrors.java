/*
 * Always throws IllegalStateException, with the state's text appended after the message.
 */
package unnamed;

public final class StateErrors {
    public static void report(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
