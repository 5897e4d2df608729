/*
 * require never returns: it always throws IllegalStateException whose message is followed by the
 * value.
 */
package unnamed;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static void require(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
