/*
 * Wraps a Gson TypeAdapter so that it reads through this project's JsonReader wrapper and turns
 * checked IOExceptions into unchecked JsonIOExceptions.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class JsonAdapter {
    private final TypeAdapter<?> adapter;

    public JsonAdapter(TypeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Object read(JsonReader reader) {
        try {
            // gsonReader applies the wrapper's current strictness before each read.
            return adapter.read(reader.gsonReader());
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
