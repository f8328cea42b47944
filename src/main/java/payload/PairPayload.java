/*
 * Base of the two-field payloads. Subclasses pass two key names and values, and each toJSONObject
 * call builds a new object from them, so callers never share one.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two named fields of a queued event
 */
public class PairPayload implements JsonPayload {
    private final String name1;
    private final Object value1;
    private final String name2;
    private final Object value2;

    protected PairPayload(String name1, Object value1, String name2, Object value2) {
        this.name1 = name1;
        this.value1 = value1;
        this.name2 = name2;
        this.value2 = value2;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            // If name1 equals name2, the second put replaces the first. A null value leaves its
            // key out, because org.json removes a key put with null.
            json.put(name1, value1);
            json.put(name2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
