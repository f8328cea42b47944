/*
 * Abstract interstitial waterfall item whose subclasses show an ad for a placement; the context is
 * not kept, only the placement id.
 */
package ads;

import android.content.Context;

// An interstitial provider in a waterfall.
public abstract class InterstitialItem extends WaterfallItem<InterstitialItemListener> {
    public InterstitialItem(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Returns the listener set through setListener, or null before that.
     */
    public InterstitialItemListener getAdListener() {
        return listener;
    }

    public abstract void showAd(String placementId);
}
