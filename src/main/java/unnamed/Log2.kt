package unnamed

import android.util.Log

object Log2 {
    @JvmStatic
    fun stateError(message: String) {
        Log.e("Log2", message, IllegalStateException(message))
    }

    @JvmStatic
    fun argumentError(message: String) {
        Log.e("Log2", message, IllegalArgumentException(message))
    }
}
