// Stand-in for the Naver login SDK's token store: tokens and the last error kept in OAuthPreferences.
package unnamed

object NidOAuthTokenStore {
    @JvmField
    var code: String? = null

    @JvmField
    var state: String? = null

    @JvmStatic
    fun saveAccessToken(token: String?) = OAuthPreferences.putString("ACCESS_TOKEN", token)

    @JvmStatic
    fun saveRefreshToken(token: String?) = OAuthPreferences.putString("REFRESH_TOKEN", token)

    @JvmStatic
    fun setErrorCode(errorCode: Int) = OAuthPreferences.putString("LAST_ERROR_CODE", ErrorCodeNames.codeOf(errorCode))

    @JvmStatic
    fun setErrorDescription(description: String) = OAuthPreferences.putString("LAST_ERROR_DESC", description)
}
