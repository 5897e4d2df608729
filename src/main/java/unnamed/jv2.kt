package unnamed

import java.io.Closeable

object jv2 {
    // Closes quietly.
    @JvmStatic
    fun b(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
