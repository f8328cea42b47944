package ad.mediation;

import ads.InterstitialItem;
import ads.InterstitialItemListener;

class FullscreenEventForwarder implements InterstitialItemListener {

    final MediationManager owner;

    FullscreenEventForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(InterstitialItem fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onShown(fullscreenEvent);
    }

    @Override
    public void onClosed(InterstitialItem fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClosed(fullscreenEvent);

        owner.resetInterstitialLoops();
    }

    @Override
    public void onClicked(InterstitialItem fullscreenEvent) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClicked(fullscreenEvent);
    }
}
