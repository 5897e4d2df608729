/*
 * Pairs a JSONObject with its ResponseMeta; both fields are fixed at construction.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWrapper {
   public final JSONObject json;
   public final ResponseMeta metadata;

   public JsonWrapper(JSONObject json, ResponseMeta metadata) {
      this.json = json;
      this.metadata = metadata;
   }
}
