package ad.mediation;

import app.crypto.XorCipher;
import ads.AdEvent;
import ads.AdEventListener;
import com.appsflyer.ad.InterstitialAdManager;

class RewardedAdListener
implements AdEventListener {
    final AdManager manager;

    RewardedAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onClicked(AdEvent adEvent) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClicked(adEvent.getPlacementId());
        }
    }

    @Override
    public void onRewarded(AdEvent adEvent) {
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), adEvent.getNetwork(), adEvent.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdRewarded(adEvent.getPlacementId());
        }
    }

    @Override
    public void onShown(AdEvent adEvent) {
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), adEvent.getNetwork(), adEvent.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdShow(adEvent.getPlacementId());
        }
    }

    @Override
    public void onClosed(AdEvent adEvent) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClosed(adEvent.getPlacementId());
        }
        InterstitialAdManager.getInstance().recordDisplayTime();
    }
}
