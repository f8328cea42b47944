/*
 * The one contract every payload class here fulfils: toJSONObject returns the event body.
 */
package payload;

import org.json.JSONObject;

/**
 * The data of a queued event
 */
public interface JsonPayload {
    JSONObject toJSONObject();
}
