/*
 * Passes interstitial ad events from the library to AdManager.interstitialAdListener. The listener
 * is looked up at call time, so one installed or swapped after init still gets later events.
 * Before forwarding, a click or a show is reported through AdManager.trackEvent with three keys
 * from XorCipher, while closes, loads, load failures and rewards are forwarded without tracking.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;

import app.crypto.XorCipher;

class InterstitialAdListenerAdapter implements AdListener {
    final AdManager adManager;

    InterstitialAdListenerAdapter(AdManager adManager) {
        this.adManager = adManager;
    }

    public void onAdClicked(String callbackCode) {
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdClicked(callbackCode);
        }
    }

    public void onAdClosed(String callbackCode) {
        // With a null listener every method does nothing except the tracking done in onAdClicked
        // and onAdShow.
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdClosed(callbackCode);
        }
    }

    public void onAdLoadFailed(String callbackCode) {
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdLoadFailed(callbackCode);
        }
    }

    public void onAdLoaded(String callbackCode) {
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdLoaded(callbackCode);
        }
    }

    public void onAdRewarded(String callbackCode) {
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdRewarded(callbackCode);
        }
    }

    public void onAdShow(String callbackCode) {
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (this.adManager.interstitialAdListener != null) {
            this.adManager.interstitialAdListener.onAdShow(callbackCode);
        }
    }
}
