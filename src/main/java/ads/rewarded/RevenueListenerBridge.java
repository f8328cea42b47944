/*
 * Receives MAX revenue callbacks for one RewardedAdManager, passes each to the manager's
 * app-supplied revenue listener if one is set, then logs the ad through AdEventTracker.logAdEvent
 * with two fixed strings.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;


class RevenueListenerBridge implements MaxAdRevenueListener {
    final RewardedAdManager manager;

    RevenueListenerBridge(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // The listener is read from the manager on each callback, so one set after the ad was
        // created still receives later events.
        if (this.manager.revenueListener != null) {
            this.manager.revenueListener.onAdRevenuePaid(maxAd);
        }
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }
}
