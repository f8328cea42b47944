package ads.rewarded;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import crypto.StringDecoder;

class RevenueListenerBridge implements MaxAdRevenueListener {
    final RewardedAdManager manager;

    RevenueListenerBridge(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (this.manager.revenueListener != null) {
            this.manager.revenueListener.onAdRevenuePaid(maxAd);
        }
        AdEventTracker.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}
