package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValuePayload implements JsonPayload {
    private final String key;
    private final String value;

    public KeyValuePayload(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
