/*
 * Passes each item event to the manager's current eventListener; on close it then calls
 * resetLoopCounts, which acts only when the last show ended a rotation.
 */
package ads2;

import ads.InterstitialItem;
import ads.InterstitialItemListener;

class InterstitialEventRelay implements InterstitialItemListener {
    final InterstitialAdManager owner;

    InterstitialEventRelay(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(InterstitialItem item) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onShown(item);
        }
    }

    @Override
    public void onClosed(InterstitialItem item) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onClosed(item);
        }
        owner.resetLoopCounts();
    }

    @Override
    public void onClicked(InterstitialItem item) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onClicked(item);
        }
    }
}
