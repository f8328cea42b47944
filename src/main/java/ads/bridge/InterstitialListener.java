/*
 * Relays mediation interstitial events to the adapter's listener, first copying the network of the
 * item that fired onto the adapter.
 */
package ads.bridge;

import ads.InterstitialItemListener;

import ads.InterstitialItem;

class InterstitialListener implements InterstitialItemListener {
    final InterstitialAdapter adapter;

    InterstitialListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClicked(InterstitialItem item) {
        // Copying first means the listener, which receives the adapter rather than the item, reads
        // the network of the item that fired.
        adapter.setNetwork(item.getNetwork());
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClicked(adapter);
    }

    @Override
    public void onClosed(InterstitialItem item) {
        adapter.setNetwork(item.getNetwork());
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClosed(adapter);
    }

    @Override
    public void onShown(InterstitialItem item) {
        adapter.setNetwork(item.getNetwork());
        // Marking shown follows the network copy and precedes the listener check, so it runs
        // whether or not a listener is set.
        adapter.markShown();
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onShown(adapter);
    }
}
