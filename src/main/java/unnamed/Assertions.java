/*
 * unreachable() throws IllegalStateException, marking paths that must never run.
 */
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable code");
    }
}
