package ads.bridge;

import ads.FullscreenEventListener;

import ads.FullscreenEvent;

class InterstitialListener implements FullscreenEventListener {
    final InterstitialAdapter adapter;

    InterstitialListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClicked(FullscreenEvent event) {
        adapter.setNetwork(event.getNetwork());
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClicked(adapter);
    }

    @Override
    public void onClosed(FullscreenEvent event) {
        adapter.setNetwork(event.getNetwork());
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onClosed(adapter);
    }

    @Override
    public void onShown(FullscreenEvent event) {
        adapter.setNetwork(event.getNetwork());
        adapter.markShown();
        if (adapter.getAdListener() != null)
            adapter.getAdListener().onShown(adapter);
    }
}
