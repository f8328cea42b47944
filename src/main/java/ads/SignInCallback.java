/*
 * Three reply paths: success or error keyed by request id, or a raw JSON object.
 */
package ads;

import org.json.JSONObject;

/** Replies of the sign-in controller: success or error for a request id, or a JSON message. */
public interface SignInCallback {
    void onSuccess(String id, String data);

    void onError(String id, String msg);

    void onData(JSONObject object);
}
