/*
 * Lists authorization error kinds; only the authorize-failure kind is defined.
 */
package unnamed;

public enum AuthorizationErrorType {
    AUTHORIZE_FAILURE
}
