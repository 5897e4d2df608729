/*
 * Holds a load's state: a failure listener, error info with a code, and volatile ready and
 * completed flags that other threads see at once; complete only sets completed.
 */
package unnamed

class LoadRequest(@JvmField val state: State) {
    fun interface Listener {
        fun onFailed(code: Int)
    }

    class ErrorInfo {
        @JvmField
        var code = 0
    }

    class State(@JvmField val listener: Listener) {
        @JvmField
        val errorInfo = ErrorInfo()

        @Volatile
        @JvmField
        var ready = false

        @Volatile
        @JvmField
        var completed = false

        fun isReady(): Boolean = ready

        fun complete() {
            completed = true
        }
    }
}
