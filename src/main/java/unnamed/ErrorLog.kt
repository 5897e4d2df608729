package unnamed

import android.util.Log

object ErrorLog {
    @JvmStatic
    fun log(message: String, th: Throwable) {
        Log.e("ErrorLog", message, th)
    }
}
