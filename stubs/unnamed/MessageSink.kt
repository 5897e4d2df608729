// Stand-in for the Naver login SDK's OAuthLoginCallback.
package unnamed

interface MessageSink {
    fun onSuccess()

    fun onFailure(message: String)

    fun onError(message: String, errorCode: Int)
}
