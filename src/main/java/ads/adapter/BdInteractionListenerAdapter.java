/*
 * Relays interstitial SDK callbacks to the BdInteractionAd it was built with. Show, click and
 * close go to the item's ad listener when one is set. Load success, load failure and deeplink
 * results are ignored.
 */
package ads.adapter;

import com.dhcw.sdk.BDAdvanceInteractionListener;

class BdInteractionListenerAdapter implements BDAdvanceInteractionListener {
    final BdInteractionAd interactionAd;

    BdInteractionListenerAdapter(BdInteractionAd interactionAd) {
        this.interactionAd = interactionAd;
    }

    @Override
    public void onAdSuccess() {

    }

    @Override
    public void onAdFailed(int errorCode, String message) {

    }

    @Override
    public void onAdClicked() {
        if (interactionAd.getAdListener() != null) {
            interactionAd.getAdListener().onClicked(interactionAd);
        }
    }

    @Override
    public void onAdShow() {
        // The item is marked shown before onShown runs, and even when no listener is set.
        interactionAd.markShown();
        if (interactionAd.getAdListener() != null) {
            interactionAd.getAdListener().onShown(interactionAd);
        }
    }

    @Override
    public void onAdClose() {
        if (interactionAd.getAdListener() != null) {
            interactionAd.getAdListener().onClosed(interactionAd);
        }
    }

    @Override
    public void onDeeplinkCallback(boolean success) {

    }
}
