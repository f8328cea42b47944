/*
 * Turns interstitial waterfall events into AdManager's placement-id callbacks and updates its show
 * time. When AdManager.rewardedViaInterstitial is set, the interstitial stands in for a rewarded
 * ad. Shown and closed events are then logged through logEvent, and a close is reported to the
 * rewarded listener as a reward followed by a close.
 */
package ad.mediation;

import app.crypto.XorCipher;
import ads.InterstitialItem;
import ads.InterstitialItemListener;

class InterstitialAdListener
implements InterstitialItemListener {
    /**
     * Listeners and the flag are read from this manager at each event, so changes made after
     * construction apply to the next event.
     */
    final AdManager manager;

    InterstitialAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onClicked(InterstitialItem item) {
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdClicked(item.getPlacementId());
        }
    }

    @Override
    public void onClosed(InterstitialItem item) {
        if (this.manager.rewardedViaInterstitial) {
            this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), item.getNetwork(), item.getPlacementId());
            if (this.manager.rewardedListener != null) {
                this.manager.rewardedListener.onAdRewarded(item.getPlacementId());
                this.manager.rewardedListener.onAdClosed(item.getPlacementId());
            }
        }
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdClosed(item.getPlacementId());
        }
        // Called on both shown and closed, so the recorded time is the later of the two.
        this.manager.recordShowTime();
    }

    @Override
    public void onShown(InterstitialItem item) {
        if (this.manager.rewardedViaInterstitial) {
            this.manager.logEvent(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), item.getNetwork(), item.getPlacementId());
        }
        if (this.manager.interstitialListener != null) {
            this.manager.interstitialListener.onAdShow(item.getPlacementId());
        }
        this.manager.recordShowTime();
    }
}
