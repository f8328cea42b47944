/*
 * Callbacks an interstitial item sends when it is shown, clicked or closed.
 */
package ads;

// Events of an interstitial waterfall item (InterstitialItem).
public interface InterstitialItemListener {
    void onShown(InterstitialItem item);

    void onClicked(InterstitialItem item);

    void onClosed(InterstitialItem item);
}
