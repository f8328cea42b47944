/*
 * Bridges popup interstitial callbacks to one AdOverlay. Dismiss calls notifyLoaded, reward calls
 * notifyShown, and failure clears the popup's callback.
 */
package app.ads.view;

class AdEventListener implements PopupAd.InterstitialListener {
    final AdOverlay ad;

    AdEventListener(AdOverlay ad) {
        this.ad = ad;
    }

    @Override
    public void onAdDismissed() {
        this.ad.notifyLoaded();
    }

    @Override
    public void onReward() {
        this.ad.notifyShown();
    }

    @Override
    public void onAdFailed() {
        this.ad.popupAd.setCallback(null);
    }
}
