package ads2;

import event.AdEvent;
import event.AdEventListener;

class IconAdListenerForwarder implements AdEventListener {
    final RewardedAdManager owner;

    IconAdListenerForwarder(RewardedAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onAdLoaded(event);
        }
    }

    @Override
    public void onAdShown(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onAdShown(event);
        }
    }

    @Override
    public void onAdClicked(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onAdClicked(event);
        }
    }

    @Override
    public void onAdClosed(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onAdClosed(event);
        }
        owner.resetLoopCounts();
    }
}
