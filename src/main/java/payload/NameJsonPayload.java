package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class NameJsonPayload implements JsonPayload {
    private final String name;
    private final JSONObject data;

    public NameJsonPayload(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
