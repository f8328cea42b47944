package ad.mediation;

import app.crypto.XorCipher;
import ads.InterstitialItem;
import ads.InterstitialItemListener;

class InterstitialAdListener
implements InterstitialItemListener {
    final AdManager manager;

    InterstitialAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onClicked(InterstitialItem fullscreenEvent) {
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdClicked(fullscreenEvent.getPlacementId());
        }
    }

    @Override
    public void onClosed(InterstitialItem fullscreenEvent) {
        if (this.manager.rewardedViaInterstitial) {
            this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), fullscreenEvent.getNetwork(), fullscreenEvent.getPlacementId());
            if (this.manager.rewardedListener != null) {
                this.manager.rewardedListener.onAdRewarded(fullscreenEvent.getPlacementId());
                this.manager.rewardedListener.onAdClosed(fullscreenEvent.getPlacementId());
            }
        }
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdClosed(fullscreenEvent.getPlacementId());
        }
        this.manager.recordShowTime();
    }

    @Override
    public void onShown(InterstitialItem fullscreenEvent) {
        if (this.manager.rewardedViaInterstitial) {
            this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), fullscreenEvent.getNetwork(), fullscreenEvent.getPlacementId());
        }
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdShow(fullscreenEvent.getPlacementId());
        }
        this.manager.recordShowTime();
    }
}
