/*
 * Logs at error level under one tag; the state and argument helpers wrap the message in an
 * exception for the stack trace without throwing it.
 */
package unnamed

import android.util.Log

object ErrorLog {
    @JvmStatic
    fun log(message: String, th: Throwable) {
        Log.e("ErrorLog", message, th)
    }

    @JvmStatic
    fun stateError(message: String) {
        log(message, IllegalStateException(message))
    }

    @JvmStatic
    fun argumentError(message: String) {
        log(message, IllegalArgumentException(message))
    }
}
