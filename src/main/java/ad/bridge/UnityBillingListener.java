/*
 * Turns billing results into Unity messages. A purchase-result code is sent as decimal text, a
 * subscription's info string is sent unchanged, and an in-app purchase is packed into a JSON
 * object. The end of an item-detail query sends nothing.
 */
package ad.bridge;

import com.appsflyer.independent.billing.BillingListener;
import com.quaviro.screpvp.UnityPlayerActivity;

import org.json.JSONObject;

import app.crypto.XorCipher;

class UnityBillingListener implements BillingListener {
    final AdBridge adBridge;

    UnityBillingListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    public void onBillingPurchasesResult(int code) {
        // Adding an empty string turns the int into text, so for example 0 is sent as "0".
        UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), code + "");
    }

    public void onBillingQueryItemDetailsFinished() {
    }

    public void onBillingIapPurchased(String goodID, String receipt) {
        // The JSON holds the good ID, the receipt and this app's package name from the AdBridge
        // context. Any exception while building or sending it is printed, and no message is sent.
        JSONObject gameMessage = new JSONObject();
        try {
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), goodID);
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), receipt);
            gameMessage.put(XorCipher.xorToString(new byte[]{}, ""), this.adBridge.context.getPackageName());
            UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), gameMessage.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBillingSubscribePurchased(String info) {
        UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), info);
    }
}
