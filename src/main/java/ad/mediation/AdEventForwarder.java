package ad.mediation;

import adcallback.AdEvent;
import adcallback.AdEventListener;

class AdEventForwarder implements AdEventListener {

    final MediationManager owner;

    AdEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onAdOpened(adEvent);
    }

    @Override
    public void onAdClicked(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onAdClicked(adEvent);
    }

    @Override
    public void onAdImpression(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onAdImpression(adEvent);
    }

    @Override
    public void onAdClosed(AdEvent adEvent) {
        if (owner.getRewardedListener() != null) owner.getRewardedListener().onAdClosed(adEvent);

        owner.resetRewardedLoops();
    }
}
