package unnamed

// Delivers a typeface failure code to the callback.
class TypefaceFailedRunnable(private val callback: ValueHolder, private val code: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(code)
    }
}
