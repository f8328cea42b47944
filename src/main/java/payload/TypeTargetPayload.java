package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeTargetPayload implements JsonPayload {
    private final String type;
    private final String target;

    public TypeTargetPayload(String type, String target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
