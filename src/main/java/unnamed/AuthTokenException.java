/*
 * An unchecked exception that carries a message and its underlying cause.
 */
package unnamed;

public final class AuthTokenException extends RuntimeException {
    public AuthTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
