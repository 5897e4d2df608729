/*
 * Debug calls do nothing; warnings go to Android's warning log under a fixed tag.
 */
package unnamed

import android.util.Log

// The network fetch logger.
object LottieLogger {
    @JvmStatic
    fun debug() {
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w("NetworkFetcher", message)
    }
}
