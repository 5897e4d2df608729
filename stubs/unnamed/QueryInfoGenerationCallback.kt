// Stand-in for the Google Mobile Ads SDK's query-info callback: a with the failure.
package unnamed

abstract class QueryInfoGenerationCallback {
    abstract fun a(error: String)
}
