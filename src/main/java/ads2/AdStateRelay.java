package ads2;

import ads.FullscreenEvent;
import ads.FullscreenEventListener;

class AdStateRelay implements FullscreenEventListener {
    final BillingListener2 owner;

    AdStateRelay(BillingListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onShown(event);
        }
    }

    @Override
    public void onClosed(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onClosed(event);
        }
        owner.resetLoopCounts();
    }

    @Override
    public void onClicked(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onClicked(event);
        }
    }
}
