/*
 * Bridges SDK rewarded-video events to the manager: each handler updates the loading and showing
 * flags or the load timeout, may record an analytics event, and then forwards to the app's
 * RewardedAdListener if one is set. Closing an ad clears both flags and at once starts the next
 * load, so a fresh ad is prepared after each viewing.
 */
package app.fenreria;

import app.crypto.XorCipher;
import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.rewardedvideo.RewardedVideoListener;


class RewardedVideoForwarder implements RewardedVideoListener {

    final FenreriaManager manager;

    RewardedVideoForwarder(FenreriaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedAdLoadSuccess(FenreriaAd ad) {
        Log.v(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // Clears loading and cancels the 8-second timeout so the next load is not blocked.
        manager.cancelLoadTimeout();
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdLoadSuccess(ad);
    }

    @Override
    public void onRewardedAdLoadFailure(FenreriaAd ad, AdError error) {
        Log.v(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            "") + error.toString());
        // A failed load also clears loading, so checkRewardedReady can retry at once.
        manager.cancelLoadTimeout();
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdLoadFailure(ad, error);
    }

    @Override
    public void onRewardedAdClick(FenreriaAd ad) {
        manager.logDebug(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // Records an analytics event with zero revenue; the ad's unit id fills both the creative
        // and the campaign positions.
        manager.logAd(XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId(), XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), 0, "", "", XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId());
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdClick(ad);
    }

    @Override
    public void onRewardedAdShowed(FenreriaAd ad) {
        manager.logDebug(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // showing rejects loadRewardedAd while the ad is on screen; loading is cleared here, while
        // the posted timeout stays and only sets loading false again.
        manager.showing = true;
        manager.loading = false;
        manager.logAd(XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId(), XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), 0, "", "", XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId());
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdShowed(ad);
    }

    @Override
    public void onRewardedAdShowError(FenreriaAd ad, AdError error) {
        manager.logDebug(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            "") + error);
        // A show error clears the timeout and showing, so loading can resume.
        manager.cancelLoadTimeout();
        manager.showing = false;
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdShowError(ad, error);
    }

    @Override
    public void onRewardedAdClosed(FenreriaAd ad) {
        manager.logDebug(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // showing is cleared before the app's listener runs, and loading is forced false just
        // before reloading so the new load is not rejected as already in flight.
        manager.showing = false;
        manager.logAd(XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId(), XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), 0, "", "", XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId());
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdClosed(ad);
        manager.loading = false;
        manager.loadRewardedAd();
    }

    @Override
    public void onRewardedAdCompleted(FenreriaAd ad) {
        manager.logDebug(FenreriaManager.TAG, XorCipher.xorToString(new byte[] {},
            ""));
        // Completion only logs and forwards; it leaves both flags unchanged.
        manager.logAd(XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId(), XorCipher.xorToString(new byte[] {}, ""), XorCipher.xorToString(new byte[] {}, ""), 0, "", "", XorCipher.xorToString(new byte[] {}, ""), ad.getUnitId());
        if (manager.rewardedListener != null)
            manager.rewardedListener.onRewardedAdCompleted(ad);
    }
}
