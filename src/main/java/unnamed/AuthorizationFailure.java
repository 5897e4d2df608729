/*
 * Describes a failed authorization: its error type, a message and details of any type, all fixed
 * at construction.
 */
package unnamed;

public final class AuthorizationFailure {
    public final AuthorizationErrorType type;
    public final String message;
    public final Object details;

    public AuthorizationFailure(AuthorizationErrorType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
