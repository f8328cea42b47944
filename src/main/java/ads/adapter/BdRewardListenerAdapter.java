/*
 * Bridges the BDAdvanceRewardListener callbacks of one BdRewardAd to that item's rewarded
 * listener; load, failure, play-completed and deep-link callbacks are ignored.
 */
package ads.adapter;

import com.dhcw.sdk.BDAdvanceRewardListener;

class BdRewardListenerAdapter implements BDAdvanceRewardListener {
    final BdRewardAd rewardAd;

    BdRewardListenerAdapter(BdRewardAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
    }

    @Override
    public void onAdClicked() {
        if (rewardAd.getRewardedListener() != null) {
            rewardAd.getRewardedListener().onClicked(rewardAd);
        }
    }

    @Override
    public void onAdShow() {
        // Counting before notifying means the listener, and any show decision it triggers, already
        // sees this show against the loop cap.
        rewardAd.markShown();
        if (rewardAd.getRewardedListener() != null) {
            rewardAd.getRewardedListener().onShown(rewardAd);
        }
    }

    @Override
    public void onReward() {
        if (rewardAd.getRewardedListener() != null) {
            rewardAd.getRewardedListener().onRewarded(rewardAd);
        }
    }

    @Override
    public void onPlayCompleted() {
    }

    @Override
    public void onAdClose() {
        if (rewardAd.getRewardedListener() != null) {
            rewardAd.getRewardedListener().onClosed(rewardAd);
        }
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
