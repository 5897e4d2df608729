// Stand-in for the Naver login SDK's token response (the JSON body of the token endpoint).
package com.navercorp.nid.oauth.data

import org.json.JSONObject

data class NidOAuthResponse(
    val accessToken: String?,
    val refreshToken: String?,
    val tokenType: String?,
    val expiresIn: Long,
    val error: String?,
    val errorDescription: String?,
) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): NidOAuthResponse {
            val o = JSONObject(json)
            fun str(key: String): String? = if (o.has(key) && !o.isNull(key)) o.getString(key) else null
            return NidOAuthResponse(str("access_token"), str("refresh_token"), str("token_type"),
                o.optLong("expires_in", 0L), str("error"), str("error_description"))
        }
    }
}
