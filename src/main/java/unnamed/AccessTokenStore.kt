package unnamed

import java.util.Date

// The current access token of the app.
object AccessTokenStore {
    @Volatile
    private var token: AccessToken? = null

    @JvmStatic
    fun current(): AccessToken? = token

    @JvmStatic
    fun setCurrent(accessToken: AccessToken?) {
        token = accessToken
    }

    // True when there is a current token that has not expired.
    @JvmStatic
    fun isCurrentActive(): Boolean {
        val current = token ?: return false
        return current.expires == null || Date().before(current.expires)
    }
}
