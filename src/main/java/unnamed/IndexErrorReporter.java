/*
 * Always throws IndexOutOfBoundsException with the given message and never returns normally.
 */
package unnamed;

public final class IndexErrorReporter {
    private IndexErrorReporter() {
    }

    public static void reportIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
