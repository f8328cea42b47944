package ad.mediation;

import com.appsflyer.ad.AdEventListener;

class BannerAdListener
implements AdEventListener {
    final AdManager manager;

    BannerAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdClicked(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdClosed(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdLoadFailed(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdLoadFailed(placementId);
        }
    }

    @Override
    public void onAdLoaded(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdLoaded(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdRewarded(placementId);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdShow(placementId);
        }
    }
}
