package ad.mediation;

import ads.RewardedItem;
import ads.RewardedItemListener;

class AdEventForwarder implements RewardedItemListener {

    final MediationManager owner;

    AdEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(RewardedItem adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onShown(adEvent);
    }

    @Override
    public void onClicked(RewardedItem adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClicked(adEvent);
    }

    @Override
    public void onRewarded(RewardedItem adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onRewarded(adEvent);
    }

    @Override
    public void onClosed(RewardedItem adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClosed(adEvent);

        owner.resetRewardedLoops();
    }
}
