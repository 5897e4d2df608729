package unnamed

// The Naver login's stored client and last-result values.
object LoginResultReporter {
    // The keys the legacy preference file may hold.
    @JvmField
    val keys = listOf("ACCESS_TOKEN", "REFRESH_TOKEN", "EXPIRES_AT", "TOKEN_TYPE", "LAST_ERROR_CODE", "LAST_ERROR_DESC", "CLIENT_ID", "CLIENT_SECRET", "CLIENT_NAME", "CALLBACK_URL")

    // The client id already in the secure store; empty or null before the first initialization.
    @JvmStatic
    fun storedValue(): String? = OAuthPreferences.getString("CLIENT_ID")

    @JvmStatic
    fun setStatus(code: Int) = NidOAuthTokenStore.setErrorCode(code)

    @JvmStatic
    fun setMessage(message: String) = NidOAuthTokenStore.setErrorDescription(message)
}
