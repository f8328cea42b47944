package ad.mediation;

import ads.AdEvent;
import ads.AdEventListener;

class AdEventForwarder implements AdEventListener {

    final MediationManager owner;

    AdEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onShown(adEvent);
    }

    @Override
    public void onClicked(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClicked(adEvent);
    }

    @Override
    public void onRewarded(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onRewarded(adEvent);
    }

    @Override
    public void onClosed(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onClosed(adEvent);

        owner.resetRewardedLoops();
    }
}
