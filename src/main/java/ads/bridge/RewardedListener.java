package ads.bridge;

import ads.AdEventListener;

import ads.AdEvent;

class RewardedListener implements AdEventListener {
    final RewardedAdapter adapter;

    RewardedListener(RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClicked(AdEvent event) {
        adapter.setNetwork(event.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClicked(adapter);
    }

    @Override
    public void onRewarded(AdEvent event) {
        adapter.setNetwork(event.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onRewarded(adapter);
    }

    @Override
    public void onShown(AdEvent event) {
        adapter.setNetwork(event.getNetwork());
        adapter.markShown();
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onShown(adapter);
    }

    @Override
    public void onClosed(AdEvent event) {
        adapter.setNetwork(event.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClosed(adapter);
    }
}
