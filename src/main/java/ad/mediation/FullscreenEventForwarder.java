package ad.mediation;

import adcallback.FullscreenEvent;
import adcallback.FullscreenEventListener;

class FullscreenEventForwarder implements FullscreenEventListener {

    final MediationManager owner;

    FullscreenEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFullscreenShown(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onFullscreenShown(fullscreenEvent);
    }

    @Override
    public void onFullscreenDismissed(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onFullscreenDismissed(fullscreenEvent);

        owner.resetInterstitialLoops();
    }

    @Override
    public void onFullscreenError(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onFullscreenError(fullscreenEvent);
    }
}
