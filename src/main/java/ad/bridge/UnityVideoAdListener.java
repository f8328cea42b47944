/*
 * Uses AdBridge.rewardGranted to record whether the current video paid out, so the close handler
 * can report it.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;

import app.crypto.XorCipher;

class UnityVideoAdListener implements AdListener {
    final AdBridge adBridge;

    UnityVideoAdListener(AdBridge adBridge) {
        this.adBridge = adBridge;
    }

    public void onAdClicked(String callbackCode) {
        this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
    }

    public void onAdLoaded(String callbackCode) {
    }

    public void onAdLoadFailed(String callbackCode) {
    }

    public void onAdShow(String callbackCode) {
        // The flag is cleared on each show so that a reward from an earlier video cannot carry
        // over to this one.
        this.adBridge.rewardGranted = false;
        this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
    }

    public void onAdRewarded(String callbackCode) {
        this.adBridge.rewardGranted = true;
    }

    public void onAdClosed(String callbackCode) {
        // The order of events matters here: show clears the flag, reward sets it and close reads
        // it. A video closed without a reward sends only the second message, and a rewarded one
        // sends both, with the reward message first.
        if (this.adBridge.rewardGranted) {
            this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
        }
        this.adBridge.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), callbackCode);
    }
}
