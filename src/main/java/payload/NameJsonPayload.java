/*
 * Event body that pairs a "name" string with a nested JSONObject under "data".
 */
package payload;

import org.json.JSONObject;

public class NameJsonPayload extends PairPayload {
    public NameJsonPayload(String name, JSONObject data) {
        super("name", name, "data", data);
    }
}
