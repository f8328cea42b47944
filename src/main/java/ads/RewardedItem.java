/*
 * Abstract rewarded waterfall item that maps the generic readiness and show calls onto its
 * rewarded-specific abstract methods.
 */
package ads;

import android.content.Context;

// A rewarded provider in a waterfall.
public abstract class RewardedItem extends WaterfallItem<RewardedItemListener> {
    public RewardedItem(Context context, String placementId) {
        super(placementId);
    }

    public RewardedItemListener getRewardedListener() {
        return listener;
    }

    /**
     * Routes readiness through isRewardedAdReady, so canShow in WaterfallItem uses the subclass's
     * rewarded check.
     */
    @Override
    public boolean isAdReady() {
        return isRewardedAdReady();
    }

    public void showVideo(String placementId) {
        showRewardedAd(placementId);
    }

    public abstract boolean isRewardedAdReady();

    public abstract void showRewardedAd(String placementId);
}
