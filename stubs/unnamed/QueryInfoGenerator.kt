// Stand-in for the Google Mobile Ads SDK's query info generator service (not available here).
package unnamed

import android.os.RemoteException

interface QueryInfoGenerator {
    // Generates query info for the request and answers through the callback.
    @Throws(RemoteException::class)
    fun generate(context: Any?, request: Any?, callback: Any?)
}
