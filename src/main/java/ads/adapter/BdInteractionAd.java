/*
 * Adapts the interstitial held by the AdManager singleton to InterstitialItem. Building an
 * instance registers a listener adapter with the singleton. Readiness checks and show requests are
 * then delegated to the singleton.
 */
package ads.adapter;

import android.content.Context;

import ad.AdManager;
import ads.InterstitialItem;

public class BdInteractionAd extends InterstitialItem {
    public BdInteractionAd(Context context, String placementId) {
        super(context, placementId);
        // init runs only after super has finished, so the adapter is handed a fully constructed
        // item.
        init();
    }

    private void init(){
        AdManager.getInstance().setInteractionListener(new BdInteractionListenerAdapter(this));
    }
    @Override
    public boolean isAdReady() {
        return AdManager.getInstance().getInteractionReady();
    }

    @Override
    public void showAd(String position) {
        setPlacement(position);
        AdManager.getInstance().showInteraction();
    }
}
