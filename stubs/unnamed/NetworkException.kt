// Stand-in for the Naver login SDK's network failure.
package unnamed

class NetworkException(message: String?) : Exception(message)
