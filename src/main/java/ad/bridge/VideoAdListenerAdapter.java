/*
 * Forwards rewarded-video events to AdManager.videoAdListener, reading the field on each call and
 * skipping the call when it is null. Unlike the banner and interstitial adapters, each show also
 * feeds the manager's show counter. A click or a show is reported through trackEvent before it is
 * forwarded.
 */
package ad.bridge;

import com.appsflyer.independent.ad.AdListener;

import app.crypto.XorCipher;

class VideoAdListenerAdapter implements AdListener {
    final AdManager adManager;

    VideoAdListenerAdapter(AdManager adManager) {
        this.adManager = adManager;
    }

    public void onAdClicked(String callbackCode) {
        // Tracking comes before the null check, so it runs even when no listener is set.
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdClicked(callbackCode);
        }
    }

    public void onAdClosed(String callbackCode) {
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdClosed(callbackCode);
        }
    }

    public void onAdLoadFailed(String callbackCode) {
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdLoadFailed(callbackCode);
        }
    }

    public void onAdLoaded(String callbackCode) {
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdLoaded(callbackCode);
        }
    }

    public void onAdRewarded(String callbackCode) {
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdRewarded(callbackCode);
        }
    }

    public void onAdShow(String callbackCode) {
        // The count is raised before tracking and before the listener check, so adShowCount grows
        // with every show whether or not a listener is set.
        this.adManager.incrementShowCount();
        this.adManager.trackEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (this.adManager.videoAdListener != null) {
            this.adManager.videoAdListener.onAdShow(callbackCode);
        }
    }
}
