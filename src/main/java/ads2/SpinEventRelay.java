/*
 * Receives SpinAdManager events on behalf of AdFacade and forwards two of them: an interactive
 * open goes to the facade's primaryIcon, and a GSpace reward goes to its iconListener. All other
 * callbacks do nothing. Both fields are read when the event arrives, so values set after init
 * still apply.
 */
package ads2;

import com.spin.ok.gp.utils.Error;

import elteto.SpinAdListener;

class SpinEventRelay implements SpinAdListener {
    final AdFacade facade;

    SpinEventRelay(AdFacade facade) {
        this.facade = facade;
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onInitFailed(Error error) {

    }

    @Override
    public void onOfferWallOpen(String placementId) {

    }

    @Override
    public void onOfferWallOpenFailed(String placementId, Error error) {

    }

    @Override
    public void onOfferWallClose(String placementId) {

    }

    @Override
    public void onInteractiveOpen(String placementId) {
        // Does nothing until loadFromJson has created a primaryIcon.
        if(facade.primaryIcon != null) {
            facade.primaryIcon.onOpen();
        }
    }

    @Override
    public void onInteractiveOpenFailed(String placementId, Error error) {

    }

    @Override
    public void onInteractiveClose(String placementId) {

    }

    @Override
    public void onIconReady(String placementId) {

    }

    @Override
    public void onIconLoadFailed(String placementId, Error error) {

    }

    @Override
    public void onIconShowFailed(String placementId, Error error) {

    }

    @Override
    public void onIconClick(String placementId) {

    }

    @Override
    public void onGSpaceRewards(String placementId) {
        // Rewards that arrive before setIconListener has been called are dropped.
        if(facade.iconListener != null) {
            facade.iconListener.onAdRewarded(placementId);
        }
    }
}
