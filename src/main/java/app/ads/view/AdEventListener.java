package app.ads.view;

class AdEventListener implements AttributionCallbackHolder.InterstitialListener {
    final AdOverlay ad;

    AdEventListener(AdOverlay ad) {
        this.ad = ad;
    }

    @Override // app.ads.view.AttributionCallbackHolder.InterstitialListener
    public void onAdDismissed() {
        this.ad.unregister();
    }

    @Override // app.ads.view.AttributionCallbackHolder.InterstitialListener
    public void onReward() {
        this.ad.register();
    }

    @Override // app.ads.view.AttributionCallbackHolder.InterstitialListener
    public void onAdFailed() {
        this.ad.popupAd.setCallback(null);
    }
}
