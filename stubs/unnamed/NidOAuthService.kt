// Stand-in for the Naver sign-in token service: it cannot be reached here, so requests go to `server`
// (set by the embedder or a test); with none set the request fails as a network error.
package unnamed

object NidOAuthService {
    @JvmField
    var server: ((Map<String, String?>) -> ApiResponse)? = null

    @JvmStatic
    fun requestToken(params: Map<String, String?>): ApiResponse =
        (server ?: throw NetworkException("Naver sign-in service unreachable")).invoke(params)
}
