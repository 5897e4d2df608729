/*
 * A static helper that always throws IllegalArgumentException with the given message.
 */
package unnamed;

public final class KeyTypeChecks {
    private KeyTypeChecks() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
