/*
 * Closes a Closeable that may be null and swallows any IOException, so callers need no try block.
 */
package unnamed

import java.io.Closeable

object StreamCloser {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
        }
    }
}
