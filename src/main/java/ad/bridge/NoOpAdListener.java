/*
 * Implements every AdListener callback with an empty body, for a caller that must supply a
 * listener but wants no reaction. The AdBridge passed in is kept in a field that none of these
 * methods reads.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;

class NoOpAdListener implements AdListener {
    final AdBridge adBridge;

    NoOpAdListener(AdBridge adBridge) {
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
    }

    public void onAdShow(String callbackCode) {
    }
}
