package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeValuePayload implements JsonPayload {
    private final String type;
    private final String value;

    public TypeValuePayload(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
