package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePayload implements JsonPayload {
    private final String name;
    private final String value;

    public NameValuePayload(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
