/*
 * Forwards AppsFlyer ad events for one rewarded adapter to that adapter's rewarded listener, when
 * one is set, including the reward callback; load success and load failure are dropped.
 */
package ads.bridge;

import com.appsflyer.ad.AdEventListener;

class AppsFlyerRewardedListener implements AdEventListener {
    final AppsFlyerRewardedAdapter adapter;

    AppsFlyerRewardedListener(AppsFlyerRewardedAdapter adapter) {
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
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClicked(adapter);
    }

    @Override
    public void onAdShow(String adType) {
        // Shown state is marked before the null check, so it is recorded even with no listener
        // attached.
        adapter.markShown();
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onShown(adapter);
    }

    @Override
    public void onAdClosed(String adType) {
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClosed(adapter);
    }

    @Override
    public void onAdRewarded(String adType) {
        // The reward is reported with the adapter itself; the event's ad type string is not passed
        // on.
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onRewarded(adapter);
    }


}
