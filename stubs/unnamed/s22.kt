// Stand-in for the Google Mobile Ads SDK's query-info callback: a with the failure.
package unnamed

abstract class s22 {
    abstract fun a(error: String)
}
