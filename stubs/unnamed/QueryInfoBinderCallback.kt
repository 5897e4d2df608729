// Stand-in for the Google Mobile Ads SDK's binder callback that hands the query info back to QueryInfoGenerationCallback.
package unnamed

class QueryInfoBinderCallback(@JvmField val holder: Any?, @JvmField val callback: QueryInfoGenerationCallback)
