/*
 * Relays Fenreria rewarded-ad callbacks to the wrapped FenreriaRewardAd. Show, click, close and
 * completion go to its rewarded listener when one is set. Load results and show errors are
 * ignored, so the listener hears nothing when a load or show fails.
 */
package ads.adapter;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

import app.fenreria.RewardedAdListener;

class FenreriaRewardListenerAdapter implements RewardedAdListener {
    /**
     * Each callback's parameter has the same name as this field, so every method reaches the field
     * through this.
     */
    final FenreriaRewardAd fenreriaAd;

    FenreriaRewardListenerAdapter(FenreriaRewardAd fenreriaAd) {
        this.fenreriaAd = fenreriaAd;
    }

    @Override
    public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {

    }

    @Override
    public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {

    }

    @Override
    public void onRewardedAdClick(FenreriaAd fenreriaAd) {
        if (this.fenreriaAd.getRewardedListener() != null) {
            this.fenreriaAd.getRewardedListener().onClicked(this.fenreriaAd);
        }
    }

    @Override
    public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {

    }

    @Override
    public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
        // The item is marked shown before the listener is told, and even when there is no
        // listener.
        this.fenreriaAd.markShown();
        if (this.fenreriaAd.getRewardedListener() != null) {
            this.fenreriaAd.getRewardedListener().onShown(this.fenreriaAd);
        }
    }

    @Override
    public void onRewardedAdClosed(FenreriaAd fenreriaAd) {
        if (this.fenreriaAd.getRewardedListener() != null) {
            this.fenreriaAd.getRewardedListener().onClosed(this.fenreriaAd);
        }
    }

    @Override
    public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
        // Completion is what grants the reward: it maps to onRewarded, which is separate from
        // onClosed.
        if (this.fenreriaAd.getRewardedListener() != null) {
            this.fenreriaAd.getRewardedListener().onRewarded(this.fenreriaAd);
        }
    }
}
