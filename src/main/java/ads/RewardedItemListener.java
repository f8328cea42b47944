/*
 * Callbacks a rewarded item sends when shown, clicked, rewarded or closed.
 */
package ads;

// Events of a rewarded waterfall item (RewardedItem).
public interface RewardedItemListener {
    void onShown(RewardedItem item);

    void onClicked(RewardedItem item);

    void onRewarded(RewardedItem item);

    void onClosed(RewardedItem item);
}
