/*
 * Answers sign-in callbacks by building a JSON message, logging it at verbose level and handing it
 * to AdBridge.UnitySendMessage. onSuccess and onError build the same three-field shape, so the
 * receiver can parse both the same way: a boolean flag, the id, and the data or an empty string.
 * onData sends the given object's text unchanged.
 */
package ad.bridge;

import ads.SignInCallback;

import org.json.JSONObject;

import app.crypto.XorCipher;
import app.support.Logger;

class UnityResultListener implements SignInCallback {
    final AdBridge adBridge;

    UnityResultListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    public void onSuccess(String id, String data) {
        try {
            JSONObject gameMessage = new JSONObject();
            // true marks success, and onError writes false under the matching key.
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), true);
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), id);
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), data);
            String message = gameMessage.toString();
            Logger.verbose(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + message);
            this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), message);
        } catch (Exception e) {
        }
    }

    public void onError(String id, String msg) {
        try {
            JSONObject gameMessage = new JSONObject();
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), false);
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), id);
            // The error text in msg is not sent, and the data slot holds an empty string instead.
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), "");
            String message = gameMessage.toString();
            Logger.verbose(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + message);
            this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), message);
        } catch (Exception e) {
        }
    }

    public void onData(JSONObject object) {
        Logger.verbose(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + object.toString());
        // Unlike the two methods above, the object's text is sent as it is, without the flag and
        // id wrapper.
        this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), object.toString());
    }
}
