/*
 * Closes a possibly null Closeable, swallowing any Exception that close throws.
 */
package unnamed

import java.io.Closeable

object Closeables {
    // Closes quietly.
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
