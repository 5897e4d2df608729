// Stand-in for the Google Mobile Ads SDK's query-info callback: onFailure with the failure.
package unnamed

abstract class QueryInfoGenerationCallback {
    abstract fun onFailure(error: String)
}
