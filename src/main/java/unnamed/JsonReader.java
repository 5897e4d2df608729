/*
 * Wraps Gson's streaming reader. The 1-based strictness field is applied to the underlying reader
 * each time it is fetched, and peeked tokens are reported as 1-based ordinals.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.Strictness;

import java.io.IOException;
import java.io.Reader;

/** Gson's JsonReader with the strictness and token kinds as 1-based ordinals (END_DOCUMENT is 10). */
public final class JsonReader {
    /**
     * A 1-based index into Strictness.values(), so 2 selects the second constant; 0 or a value
     * above the constant count throws in gsonReader.
     */
    public int strictness = 2;
    private final com.google.gson.stream.JsonReader reader;

    public JsonReader(Reader in) {
        this.reader = new com.google.gson.stream.JsonReader(in);
    }

    public com.google.gson.stream.JsonReader gsonReader() {
        reader.setStrictness(Strictness.values()[strictness - 1]);
        return reader;
    }

    public int peek() {
        try {
            // Adds 1 to the JsonToken ordinal, so the first token kind reads as 1.
            return gsonReader().peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
