package unnamed

import com.navercorp.nid.oauth.data.NidOAuthResponse

/**
 * Requests a token from the sign-in service: kinds 1 and 2 exchange the authorization code, kind 3
 * refreshes with the stored refresh token. A string body is parsed as the JSON token response.
 */
class TokenRequestBlock(private val arity: Int, private val completion: Any?, private val kind: Int) : SuspendFunction {
    override suspend fun invoke(scope: Any?): Any? {
        val params = LinkedHashMap<String, String?>()
        params["client_id"] = OAuthPreferences.getString("CLIENT_ID")
        params["client_secret"] = OAuthPreferences.getString("CLIENT_SECRET")
        if (kind == 3) {
            params["grant_type"] = "refresh_token"
            params["refresh_token"] = OAuthPreferences.getString("REFRESH_TOKEN")
        } else {
            params["grant_type"] = "authorization_code"
            params["code"] = NidOAuthTokenStore.code
            params["state"] = NidOAuthTokenStore.state
        }
        val response = NidOAuthService.requestToken(params)
        val body = response.body
        return if (body is String) ApiResponse(response.head, NidOAuthResponse.fromJson(body)) else response
    }
}
