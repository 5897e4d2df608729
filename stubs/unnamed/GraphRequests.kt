// Stand-in for the Graph API service: requests are queued here, since the service cannot be reached.
package unnamed

object GraphRequests {
    @JvmField
    val pending = ArrayList<Pair<String, Any>>()

    @JvmStatic
    fun fetchMeAsync(callback: Any, accessToken: String) {
        synchronized(pending) { pending.add(Pair(accessToken, callback)) }
    }
}
