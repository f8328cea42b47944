/*
 * Forwards each banner callback, unchanged and with the same placement id, to the bannerListener
 * currently stored on the shared AdManager. The field is read on every event instead of being
 * captured at construction. A listener installed or replaced with setBannerListener after the
 * banner is attached therefore still gets later events, and events are dropped while it is null.
 */
package ad.mediation;

import com.appsflyer.ad.AdEventListener;

class BannerAdListener
implements AdEventListener {
    /**
     * Read on each call, so any change to bannerListener takes effect at once.
     */
    final AdManager manager;

    BannerAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdClicked(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdClosed(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdLoadFailed(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdLoadFailed(placementId);
        }
    }

    @Override
    public void onAdLoaded(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdLoaded(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdRewarded(placementId);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if (this.manager.bannerListener != null) {
            this.manager.bannerListener.onAdShow(placementId);
        }
    }
}
