package unnamed

import android.os.Bundle

// A Graph API request: the path, its parameters and method, made with the given token.
class ApiRequest(
    @JvmField val accessToken: AccessToken?,
    @JvmField val graphPath: String,
    @JvmField val parameters: Bundle,
    @JvmField val httpMethod: HttpVerb,
    @JvmField val callback: RequestCallback?
)
