/*
 * Reads the four stored token values into a map and sends them with LOGGED_IN status to the method
 * result. Each value may be null, and the coroutine scope argument is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Kind 0: after a successful Naver login, reports LOGGED_IN with the stored token.
class LoginSuccessLambda(@JvmField val plugin: FlutterNaverLoginPlugin, @JvmField val result: MethodResult, @JvmField val c: Any?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = HashMap<String, Any?>()
        token["accessToken"] = OAuthPreferences.getString("ACCESS_TOKEN")
        token["refreshToken"] = OAuthPreferences.getString("REFRESH_TOKEN")
        token["expiresAt"] = OAuthPreferences.getString("EXPIRES_AT")
        token["tokenType"] = OAuthPreferences.getString("TOKEN_TYPE")
        // sendStatus is called on the plugin class itself, with null as its second argument.
        FlutterNaverLoginPlugin.sendStatus(NaverLoginStatus.LOGGED_IN, null, token, result)
    }
}
