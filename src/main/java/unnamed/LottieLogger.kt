package unnamed

import android.util.Log

// The network fetch logger.
object LottieLogger {
    @JvmStatic
    fun a() {
    }

    @JvmStatic
    fun b(message: String) {
        Log.w("NetworkFetcher", message)
    }
}
