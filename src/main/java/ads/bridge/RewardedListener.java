/*
 * Relays mediation rewarded events, rewards included, to the adapter's rewarded listener. Every
 * callback first copies the firing item's network onto the adapter, and onShown also marks the
 * adapter shown.
 */
package ads.bridge;

import ads.RewardedItemListener;

import ads.RewardedItem;

class RewardedListener implements RewardedItemListener {
    final RewardedAdapter adapter;

    RewardedListener(RewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClicked(RewardedItem item) {
        // The listener receives the adapter, not the item, so the network is copied here for it to
        // read.
        adapter.setNetwork(item.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClicked(adapter);
    }

    @Override
    public void onRewarded(RewardedItem item) {
        adapter.setNetwork(item.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onRewarded(adapter);
    }

    @Override
    public void onShown(RewardedItem item) {
        adapter.setNetwork(item.getNetwork());
        // Marking shown follows the network copy and precedes the listener check, so it runs
        // whether or not a listener is set.
        adapter.markShown();
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onShown(adapter);
    }

    @Override
    public void onClosed(RewardedItem item) {
        adapter.setNetwork(item.getNetwork());
        if (adapter.getRewardedListener() != null)
            adapter.getRewardedListener().onClosed(adapter);
    }
}
