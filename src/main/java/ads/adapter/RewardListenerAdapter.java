package ads.adapter;

import com.dhcw.sdk.BDAdvanceRewardListener;

class RewardListenerAdapter implements BDAdvanceRewardListener {
    final BdRewardAd rewardAd;

    RewardListenerAdapter(BdRewardAd rewardAd) {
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
        if (rewardAd.getRewardListener() != null) {
            rewardAd.getRewardListener().onAdClick(rewardAd);
        }
    }

    @Override
    public void onAdShow() {
        rewardAd.markShown();
        if (rewardAd.getRewardListener() != null) {
            rewardAd.getRewardListener().onAdShow(rewardAd);
        }
    }

    @Override
    public void onReward() {
        if (rewardAd.getRewardListener() != null) {
            rewardAd.getRewardListener().onRewarded(rewardAd);
        }
    }

    @Override
    public void onPlayCompleted() {
    }

    @Override
    public void onAdClose() {
        if (rewardAd.getRewardListener() != null) {
            rewardAd.getRewardListener().onAdClose(rewardAd);
        }
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
