package ads;

import android.content.Context;

// An interstitial provider in a waterfall.
public abstract class FullscreenEvent extends WaterfallItem<FullscreenEventListener> {
    public FullscreenEvent(Context context, String placementId) {
        super(placementId);
    }

    public FullscreenEventListener getAdListener() {
        return listener;
    }

    public abstract void showAd(String placementId);
}
