/*
 * Supplies two strings: the name of the extended SSO token and the access token path.
 */
package unnamed;

public interface TokenRefreshInfo {
    String getExtendSsoTokenName();

    String getAccessTokenPath();
}
