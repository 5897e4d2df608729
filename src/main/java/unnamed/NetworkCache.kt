package unnamed

import android.content.Context
import java.io.File
import java.io.InputStream

// The network cache of one url, in the cache folder of the context.
class NetworkCache(kind: Int, @JvmField val context: Context, @JvmField val url: String) {
    // Writes the stream to the url's temporary cache file.
    fun writeTempCacheFile(stream: InputStream, extension: FileExtension): File {
        val file = File(context.cacheDir, fileNameForUrl(url, extension, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        @JvmStatic
        fun fileNameForUrl(url: String, extension: FileExtension, temp: Boolean): String =
            "lottie_cache_" + url.replace("\\W+".toRegex(), "") + if (temp) extension.tempExtension() else extension.extension
    }
}
