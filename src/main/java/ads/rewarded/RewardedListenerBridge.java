/*
 * Receives every MaxRewardedAdListener callback for one RewardedAdManager and passes it to the
 * manager's rewardedListener when one is set. Four callbacks also log the ad through
 * AdEventTracker.logAdEvent after passing it on: click, display, hide and user reward. The other
 * five only pass the event on.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;


class RewardedListenerBridge implements MaxRewardedAdListener {
    final RewardedAdManager manager;

    RewardedListenerBridge(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // The app listener runs before the log call, so an exception thrown by it skips logAdEvent
        // for this click.
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdClicked(maxAd);
        }
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure is passed on but not logged, so the sinks see no event for ads that
        // fail to show.
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdDisplayed(maxAd);
        }
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdHidden(maxAd);
        }
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // This callback carries only the ad unit ID and no MaxAd, so it could not be handed to
        // logAdEvent, which reads the ad's network, revenue and format.
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onAdLoaded(maxAd);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onRewardedVideoCompleted(maxAd);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onRewardedVideoStarted(maxAd);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The reward object goes only to the app listener; the log call receives just the ad, so
        // the reward amount and type do not reach the sinks.
        if (this.manager.rewardedListener != null) {
            this.manager.rewardedListener.onUserRewarded(maxAd, maxReward);
        }
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }
}
