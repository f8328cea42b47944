package ads2;

import ads.AdEvent;
import ads.AdEventListener;

class IconAdListenerForwarder implements AdEventListener {
    final RewardedAdManager owner;

    IconAdListenerForwarder(RewardedAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onRewarded(event);
        }
    }

    @Override
    public void onShown(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onShown(event);
        }
    }

    @Override
    public void onClicked(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onClicked(event);
        }
    }

    @Override
    public void onClosed(AdEvent event) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onClosed(event);
        }
        owner.resetLoopCounts();
    }
}
