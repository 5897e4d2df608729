/*
 * Wraps any throwable and a message in an unchecked RuntimeException and throws it.
 */
package unnamed;

public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void rethrow(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
