package ads;

// Events of an interstitial waterfall item (FullscreenEvent).
public interface FullscreenEventListener {
    void onShown(FullscreenEvent event);

    void onClicked(FullscreenEvent event);

    void onClosed(FullscreenEvent event);
}
