/*
 * Payload for events without data: each call returns a new, empty JSONObject.
 */
package payload;

import org.json.JSONObject;

public class NullPayload implements JsonPayload {
    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
