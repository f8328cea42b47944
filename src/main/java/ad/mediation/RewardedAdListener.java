/*
 * Turns rewarded waterfall events into AdManager's rewarded-listener callbacks by placement id.
 * Shown and rewarded events are also logged through logEvent; clicks and closes are not.
 */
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
    public void onClicked(RewardedItem item) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClicked(item.getPlacementId());
        }
    }

    @Override
    public void onRewarded(RewardedItem item) {
        // Logging comes before the listener call and runs even when no rewarded listener is set.
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), item.getNetwork(), item.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdRewarded(item.getPlacementId());
        }
    }

    @Override
    public void onShown(RewardedItem item) {
        this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), item.getNetwork(), item.getPlacementId());
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdShow(item.getPlacementId());
        }
    }

    @Override
    public void onClosed(RewardedItem item) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClosed(item.getPlacementId());
        }
        // This is the InterstitialAdManager imported here, not the ads2 one; display time is
        // recorded on every rewarded close, with or without a listener.
        InterstitialAdManager.getInstance().recordDisplayTime();
    }
}
