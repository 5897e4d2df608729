// Stand-in for the Google Mobile Ads SDK's query-info callback: a with the failure, b with the query info.
package unnamed

abstract class s22 {
    abstract fun a(error: String)

    abstract fun b(queryInfo: String)
}
