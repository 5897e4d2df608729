// Stand-in for the Naver login SDK's error codes: entry n (1..21) has a wire code and a name.
package unnamed

object ErrorCodeNames {
    private val codes = arrayOf(
        "", "invalid_request", "unauthorized_client", "unsupported_response_type", "invalid_scope", "access_denied",
        "server_error", "temporarily_unavailable", "no_catagorized_error", "invalid_client", "invalid_grant",
        "unsupported_grant_type", "parsing_fail", "no_clientid", "connection_error", "certification_error",
        "user_cancel", "no_clientsecret", "no_clientname", "no_callbackurl", "activity_is_single_task",
    )

    private val names = arrayOf(
        "NONE", "INVALID_REQUEST", "UNAUTHORIZED_CLIENT", "UNSUPPORTED_RESPONSE_TYPE", "INVALID_SCOPE", "ACCESS_DENIED",
        "SERVER_ERROR", "TEMPORARILY_UNAVAILABLE", "ERROR_NO_CATAGORIZED", "INVALID_CLIENT", "INVALID_GRANT",
        "UNSUPPORTED_GRANT_TYPE", "CLIENT_ERROR_PARSING_FAIL", "CLIENT_ERROR_NO_CLIENTID", "CLIENT_ERROR_CONNECTION_ERROR",
        "CLIENT_ERROR_CERTIFICATION_ERROR", "CLIENT_USER_CANCEL", "CLIENT_ERROR_NO_CLIENTSECRET", "CLIENT_ERROR_NO_CLIENTNAME",
        "CLIENT_ERROR_NO_CALLBACKURL", "ACTIVITY_IS_SINGLE_TASK",
    )

    @JvmStatic
    fun codeOf(errorCode: Int): String = codes[errorCode - 1]

    @JvmStatic
    fun nameOf(errorCode: Int): String = names[errorCode - 1]
}
