/*
 * Relays each rewarded item event to the listener MediationManager holds at that moment; a close
 * also resets the rewarded loop counts.
 */
package ad.mediation;

import ads.RewardedItem;
import ads.RewardedItemListener;

class RewardedItemForwarder implements RewardedItemListener {

    final MediationManager owner;

    RewardedItemForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(RewardedItem item) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onShown(item);
    }

    @Override
    public void onClicked(RewardedItem item) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClicked(item);
    }

    @Override
    public void onRewarded(RewardedItem item) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onRewarded(item);
    }

    @Override
    public void onClosed(RewardedItem item) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClosed(item);

        // Comes after the listener call and runs whether or not a listener is set.
        owner.resetRewardedLoops();
    }
}
