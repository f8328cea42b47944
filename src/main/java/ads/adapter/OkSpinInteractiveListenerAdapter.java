/*
 * Forwards SpinAdManager events for one OkSpinInteractiveAd to that item's listener. An icon click
 * counts as a click, an interactive open as a show and an interactive close as a close. Init,
 * icon, offer-wall, reward and failure callbacks are ignored. The placementId argument is never
 * read, so events carry the item's own placement.
 */
package ads.adapter;

import elteto.SpinAdListener;

class OkSpinInteractiveListenerAdapter implements SpinAdListener {
    final OkSpinInteractiveAd interactiveAd;

    OkSpinInteractiveListenerAdapter(OkSpinInteractiveAd interactiveAd) {
        this.interactiveAd = interactiveAd;
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onInitFailed(com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onIconReady(String placementId) {

    }

    @Override
    public void onIconLoadFailed(String placementId, com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onIconShowFailed(String placementId, com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onIconClick(String placementId) {
        if (interactiveAd.getAdListener() != null) {
            interactiveAd.getAdListener().onClicked(interactiveAd);
        }
    }

    @Override
    public void onInteractiveOpen(String placementId) {
        // Counted before onShown, so the item's loop cap already includes this open when the
        // listener reacts; a failed open counts nothing.
        interactiveAd.markShown();
        if (interactiveAd.getAdListener() != null) {
            interactiveAd.getAdListener().onShown(interactiveAd);
        }
    }

    @Override
    public void onInteractiveOpenFailed(String placementId, com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onInteractiveClose(String placementId) {
        if (interactiveAd.getAdListener() != null) {
            interactiveAd.getAdListener().onClosed(interactiveAd);
        }
    }

    @Override
    public void onOfferWallOpen(String placementId) {

    }

    @Override
    public void onOfferWallClose(String placementId) {

    }

    @Override
    public void onOfferWallOpenFailed(String placementId, com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onGSpaceRewards(String placementId) {

    }
}
