/*
 * Converts a JSONObject into a value, and a value back into a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConverter {
    Object passThroughJson(JSONObject json);

    JSONObject toJsonObject(Object data);
}
