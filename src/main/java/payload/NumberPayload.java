package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberPayload implements JsonPayload {
    private final String name;
    private final int num;

    public NumberPayload(String name, int num) {
        this.name = name;
        this.num = num;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
