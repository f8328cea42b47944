package ads2;

import adcore.FullscreenEvent;
import adcore.FullscreenEventListener;

class AdStateRelay implements FullscreenEventListener {
    final BillingListener2 owner;

    AdStateRelay(BillingListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onAdOpened(event);
        }
    }

    @Override
    public void onAdClosed(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onAdClosed(event);
        }
        owner.resetLoopCounts();
    }

    @Override
    public void onAdClicked(FullscreenEvent event) {
        if(owner.getEventListener() != null) {
            owner.getEventListener().onAdClicked(event);
        }
    }
}
