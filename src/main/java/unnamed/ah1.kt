package unnamed

import org.json.JSONObject
import java.io.InputStream
import java.util.zip.ZipInputStream

// Parses a fetched document: plain JSON, or the first .json entry of a zip.
object ah1 {
    @JvmStatic
    fun b(stream: InputStream, url: String?): oh1 {
        return try {
            oh1(JSONObject(stream.bufferedReader().use { it.readText() }))
        } catch (e: Exception) {
            oh1(e)
        }
    }

    @JvmStatic
    fun d(stream: ZipInputStream, url: String?): oh1 {
        return try {
            var entry = stream.nextEntry
            while (entry != null) {
                if (entry.name.endsWith(".json")) {
                    return oh1(JSONObject(stream.bufferedReader().readText()))
                }
                entry = stream.nextEntry
            }
            oh1(IllegalArgumentException("Unable to parse composition"))
        } catch (e: Exception) {
            oh1(e)
        }
    }
}
