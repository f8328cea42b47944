/*
 * Forwards banner events from the ad library to the listener held in AdManager.bannerAdListener at
 * the moment each event arrives. A click or a show first goes to AdManager.trackEvent with three
 * keys from XorCipher, and the other events pass through untouched. Every method checks for null,
 * so with no listener set the event is dropped.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;

import app.crypto.XorCipher;

class BannerAdListenerAdapter implements AdListener {
    final AdManager adManager;

    BannerAdListenerAdapter(AdManager adManager) {
        this.adManager = adManager;
    }

    public void onAdClicked(String callbackCode) {
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        // The field is read on every call instead of being copied in the constructor, so replacing
        // the listener later redirects the events that follow.
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdClicked(callbackCode);
        }
    }

    public void onAdClosed(String callbackCode) {
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdClosed(callbackCode);
        }
    }

    public void onAdLoadFailed(String callbackCode) {
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdLoadFailed(callbackCode);
        }
    }

    public void onAdLoaded(String callbackCode) {
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdLoaded(callbackCode);
        }
    }

    public void onAdRewarded(String callbackCode) {
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdRewarded(callbackCode);
        }
    }

    public void onAdShow(String callbackCode) {
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (this.adManager.bannerAdListener != null) {
            this.adManager.bannerAdListener.onAdShow(callbackCode);
        }
    }
}
