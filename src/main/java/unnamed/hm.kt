package unnamed

// Delivers a typeface failure code to the callback.
class hm(private val callback: ne, private val code: Int) : Runnable {
    override fun run() {
        callback.b(code)
    }
}
