package ads;

// Events of a rewarded waterfall item (AdEvent).
public interface AdEventListener {
    void onShown(AdEvent event);

    void onClicked(AdEvent event);

    void onRewarded(AdEvent event);

    void onClosed(AdEvent event);
}
