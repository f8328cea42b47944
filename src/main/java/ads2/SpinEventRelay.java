package ads2;

import com.spin.ok.gp.utils.Error;

import elteto.SpinAdListener;

class SpinEventRelay implements SpinAdListener {
    final AdFacade facade;

    SpinEventRelay(AdFacade parent) {
        this.facade = parent;
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onInitFailed(Error error) {

    }

    @Override
    public void onOfferWallOpen(String s) {

    }

    @Override
    public void onOfferWallOpenFailed(String s, Error error) {

    }

    @Override
    public void onOfferWallClose(String s) {

    }

    @Override
    public void onInteractiveOpen(String s) {
        if(facade.primaryIcon != null) {
            facade.primaryIcon.onOpen();
        }
    }

    @Override
    public void onInteractiveOpenFailed(String s, Error error) {

    }

    @Override
    public void onInteractiveClose(String s) {

    }

    @Override
    public void onIconReady(String s) {

    }

    @Override
    public void onIconLoadFailed(String s, Error error) {

    }

    @Override
    public void onIconShowFailed(String s, Error error) {

    }

    @Override
    public void onIconClick(String s) {

    }

    @Override
    public void onGSpaceRewards(String s) {
        if(facade.iconListener != null) {
            facade.iconListener.onAdRewarded(s);
        }
    }
}
