/*
 * Passes each rewarded item event to the listener RewardedAdManager returns at that moment. A
 * close is forwarded first and then triggers resetLoopCounts, whether or not a listener is set.
 */
package ads2;

import ads.RewardedItem;
import ads.RewardedItemListener;

class RewardedEventRelay implements RewardedItemListener {
    final RewardedAdManager owner;

    RewardedEventRelay(RewardedAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(RewardedItem item) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onRewarded(item);
        }
    }

    @Override
    public void onShown(RewardedItem item) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onShown(item);
        }
    }

    @Override
    public void onClicked(RewardedItem item) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onClicked(item);
        }
    }

    @Override
    public void onClosed(RewardedItem item) {
        if (owner.getRewardListener() != null) {
            owner.getRewardListener().onClosed(item);
        }
        owner.resetLoopCounts();
    }
}
