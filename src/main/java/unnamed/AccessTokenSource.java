/*
 * Lists the sources an access token can come from; one is defined.
 */
package unnamed;

public enum AccessTokenSource {
    FACEBOOK_APPLICATION_SERVICE
}
