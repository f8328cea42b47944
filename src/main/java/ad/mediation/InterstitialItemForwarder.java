/*
 * Relays each interstitial item event to whatever listener MediationManager holds at that moment,
 * and after a close asks it to reset its interstitial loop counts.
 */
package ad.mediation;

import ads.InterstitialItem;
import ads.InterstitialItemListener;

class InterstitialItemForwarder implements InterstitialItemListener {

    final MediationManager owner;

    InterstitialItemForwarder(MediationManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(InterstitialItem item) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onShown(item);
    }

    @Override
    public void onClosed(InterstitialItem item) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClosed(item);

        // Runs even when no listener is set, so loop counts are reset on every close.
        owner.resetInterstitialLoops();
    }

    @Override
    public void onClicked(InterstitialItem item) {
        if (owner.getInterstitialListener() != null) owner.getInterstitialListener().onClicked(item);
    }
}
