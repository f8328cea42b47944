/*
 * Reacts only to the closing of an ad. onAdClosed sends a fixed message to Unity through
 * UnityPlayerActivity.UnitySendMessage, with both arguments taken from XorCipher, so the callback
 * code is not passed on. Every other event is ignored.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;
import com.quaviro.screpvp.UnityPlayerActivity;

import app.crypto.XorCipher;

class UnityAdClosedListener implements AdListener {
    final AdBridge adBridge;

    UnityAdClosedListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    public void onAdClosed(String callbackCode) {
        UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }

    public void onAdClicked(String callbackCode) {
    }

    public void onAdLoadFailed(String callbackCode) {
    }

    public void onAdLoaded(String callbackCode) {
    }

    public void onAdRewarded(String callbackCode) {
    }

    public void onAdShow(String callbackCode) {
    }
}
