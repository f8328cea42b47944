/*
 * Forwards AppsFlyer ad events for one interstitial adapter to that adapter's own listener, when
 * one is set; load success, load failure and reward events are ignored.
 */
package ads.bridge;

import com.appsflyer.ad.AdEventListener;

class AppsFlyerInterstitialListener implements AdEventListener {
    /**
     * Adapter that is marked shown and whose listener receives the forwarded events.
     */
    final AppsFlyerInterstitialAdapter adapter;

    AppsFlyerInterstitialListener(AppsFlyerInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(String adType) {
    }

    @Override
    public void onAdLoadFailed(String adType) {
    }

    @Override
    public void onAdClicked(String adType) {
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClicked(adapter);
    }

    @Override
    public void onAdShow(String adType) {
        // Marking shown comes first, so it happens even when no listener is registered.
        adapter.markShown();
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onShown(adapter);
    }

    @Override
    public void onAdClosed(String adType) {
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClosed(adapter);
    }

    @Override
    public void onAdRewarded(String adType) {

    }
}
