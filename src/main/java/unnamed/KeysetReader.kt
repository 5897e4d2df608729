package unnamed

import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.proto.Keyset
import java.io.InputStream

// Reads a keyset written in Tink's JSON format.
class KeysetReader(private val stream: InputStream) {
    fun read(): Keyset = JsonKeysetReader.withInputStream(stream).read()

    companion object {
        @JvmField
        val charset = Charsets.UTF_8
    }
}
