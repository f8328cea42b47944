/*
 * Tells Unity only that a reward was earned. onAdRewarded sends the callback code under a fixed
 * XorCipher key, and every other ad event is ignored, so clicks, shows and closes never reach
 * Unity through this listener.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;
import com.quaviro.screpvp.UnityPlayerActivity;

import app.crypto.XorCipher;

class UnityRewardListener implements AdListener {
    final AdBridge adBridge;

    UnityRewardListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    public void onAdClicked(String callbackCode) {
    }

    public void onAdClosed(String callbackCode) {
    }

    public void onAdLoadFailed(String callbackCode) {
    }

    public void onAdLoaded(String callbackCode) {
    }

    public void onAdRewarded(String callbackCode) {
        UnityPlayerActivity.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
    }

    public void onAdShow(String callbackCode) {
    }
}
