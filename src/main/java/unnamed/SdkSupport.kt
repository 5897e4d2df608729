package unnamed

import android.util.Log

object SdkSupport {
    @JvmField
    val log = DebugLog()

    class DebugLog {
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}
