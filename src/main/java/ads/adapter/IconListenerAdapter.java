package ads.adapter;

import elteto.SpinAdListener;

class IconListenerAdapter implements SpinAdListener {
    final IconAd iconAd;

    IconListenerAdapter(IconAd iconAd) {
        this.iconAd = iconAd;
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
        if (iconAd.getAdListener() != null) {
            iconAd.getAdListener().onClicked(iconAd);
        }
    }

    @Override
    public void onInteractiveOpen(String placementId) {
        iconAd.markShown();
        if (iconAd.getAdListener() != null) {
            iconAd.getAdListener().onShown(iconAd);
        }
    }

    @Override
    public void onInteractiveOpenFailed(String placementId, com.spin.ok.gp.utils.Error error) {

    }

    @Override
    public void onInteractiveClose(String placementId) {
        if (iconAd.getAdListener() != null) {
            iconAd.getAdListener().onClosed(iconAd);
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
