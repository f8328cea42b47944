/*
 * Builds a new JSON body on each call from a name and an optional map, nesting the map under
 * "params".
 */
package payload;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NameMapPayload implements JsonPayload {
    private final String name;
    private final Map<String, Object> params;

    public NameMapPayload(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            // A null map leaves out the "params" key. An empty map gives {}. The map is held by
            // reference, so entries changed before this call appear in the output.
            if (params != null) {
                json.put("params", new JSONObject(params));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
