// Stand-in for the Naver sign-in service, with no network: its login page issues codes (each usable once) for the
// client CacheUtils.initialize stored, its token endpoint answers from those codes, the refresh tokens it issued
// and that client's id and secret; while `unavailable` holds a 5xx status, every request gets that status.
package unnamed

import java.util.UUID
import org.json.JSONObject

object NidOAuthService {
    @JvmField
    var unavailable = 0

    private val codes = HashMap<String, String?>()
    private val refreshTokens = HashSet<String?>()

    @JvmStatic
    fun issueCode(): String = UUID.randomUUID().toString().also { codes[it] = OAuthPreferences.getString("CLIENT_ID") }

    @JvmStatic
    fun requestToken(params: Map<String, String?>): ApiResponse {
        if (unavailable != 0) return ApiResponse(ApiResponse.Head(unavailable, "unavailable"), null)
        val clientId = OAuthPreferences.getString("CLIENT_ID")
        val refresh = params["grant_type"] == "refresh_token"
        val error = when {
            clientId.isNullOrEmpty() || params["client_id"] != clientId || params["client_secret"] != OAuthPreferences.getString("CLIENT_SECRET") -> "invalid_client"
            if (refresh) params["refresh_token"] !in refreshTokens else codes.remove(params["code"]) != clientId -> "invalid_grant"
            else -> null
        }
        val body = JSONObject().put("error", error)
        if (error == null) {
            body.put("access_token", UUID.randomUUID().toString()).put("token_type", "bearer").put("expires_in", 3600)
            if (!refresh) body.put("refresh_token", UUID.randomUUID().toString().also { refreshTokens.add(it) })
        }
        return ApiResponse(ApiResponse.Head(200, "OK"), body.toString())
    }
}
