/*
 * Turns a stream into a LottieResult that holds either a parsed JSONObject or the exception that
 * stopped parsing. Neither method throws, since every Exception is caught, and the url argument is
 * not read.
 */
package unnamed

import org.json.JSONObject
import java.io.InputStream
import java.util.zip.ZipInputStream

// Parses a fetched document: plain JSON, or the first .json entry of a zip.
object LottieCompositionFactory {
    @JvmStatic
    fun fromJsonInputStream(stream: InputStream, url: String?): LottieResult {
        return try {
            // Reads the whole stream as UTF-8 text and closes it afterwards.
            LottieResult(JSONObject(stream.bufferedReader().use { it.readText() }))
        } catch (e: Exception) {
            LottieResult(e)
        }
    }

    @JvmStatic
    fun fromZipStream(stream: ZipInputStream, url: String?): LottieResult {
        return try {
            var entry = stream.nextEntry
            while (entry != null) {
                if (entry.name.endsWith(".json")) {
                    // Reads only the current entry's bytes and leaves the zip stream open; later
                    // entries are skipped.
                    return LottieResult(JSONObject(stream.bufferedReader().readText()))
                }
                entry = stream.nextEntry
            }
            // A zip without a .json entry yields this failure result instead of an exception.
            LottieResult(IllegalArgumentException("Unable to parse composition"))
        } catch (e: Exception) {
            LottieResult(e)
        }
    }
}
