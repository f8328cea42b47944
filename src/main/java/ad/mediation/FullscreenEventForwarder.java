package ad.mediation;

import ads.FullscreenEvent;
import ads.FullscreenEventListener;

class FullscreenEventForwarder implements FullscreenEventListener {

    final MediationManager owner;

    FullscreenEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onShown(fullscreenEvent);
    }

    @Override
    public void onClosed(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClosed(fullscreenEvent);

        owner.resetInterstitialLoops();
    }

    @Override
    public void onClicked(FullscreenEvent fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClicked(fullscreenEvent);
    }
}
