/*
 * Relays clicks, loads, shows and rewards to Unity as the same message, whose second argument is
 * the ad's callback code. Closes and load failures send nothing.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;
import com.quaviro.screpvp.UnityPlayerActivity;

import app.crypto.XorCipher;

class UnityAdEventListener implements AdListener {
    final AdBridge adBridge;

    UnityAdEventListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    private void sendUnityMessage(String callbackCode) {
        // The first argument is the same XorCipher key for every event, so the receiver can tell
        // ads apart by callback code but cannot tell which event fired.
        UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
    }

    public void onAdClicked(String callbackCode) {
        sendUnityMessage(callbackCode);
    }

    public void onAdClosed(String callbackCode) {
    }

    public void onAdLoadFailed(String callbackCode) {
    }

    public void onAdLoaded(String callbackCode) {
        sendUnityMessage(callbackCode);
    }

    public void onAdShow(String callbackCode) {
        sendUnityMessage(callbackCode);
    }

    public void onAdRewarded(String callbackCode) {
        sendUnityMessage(callbackCode);
    }
}
