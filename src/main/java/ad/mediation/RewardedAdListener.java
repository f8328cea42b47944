package ad.mediation;

import app.crypto.XorCipher;
import ads.RewardedItem;
import ads.RewardedItemListener;
import com.appsflyer.ad.InterstitialAdManager;

class RewardedAdListener
implements RewardedItemListener {
    final AdManager manager;

    RewardedAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onClicked(RewardedItem adEvent) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClicked(adEvent.getPlacementId());
        }
    }

    @Override
    public void onRewarded(RewardedItem adEvent) {
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), adEvent.getNetwork(), adEvent.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdRewarded(adEvent.getPlacementId());
        }
    }

    @Override
    public void onShown(RewardedItem adEvent) {
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), adEvent.getNetwork(), adEvent.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdShow(adEvent.getPlacementId());
        }
    }

    @Override
    public void onClosed(RewardedItem adEvent) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClosed(adEvent.getPlacementId());
        }
        InterstitialAdManager.getInstance().recordDisplayTime();
    }
}
