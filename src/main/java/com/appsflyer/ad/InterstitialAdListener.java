/*
 * Bridges MaxAdListener callbacks for the interstitial to InterstitialAdManager: each event goes
 * to the manager's AdEventListener, if one is set, tagged with the static currentPlacement rather
 * than an ad unit id. Loads and displays reset the retry backoff, failures schedule a delayed
 * retry, and closing the ad starts the next load at once.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialAdListener implements MaxAdListener {
    InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    final InterstitialAdManager manager;

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdLoaded(InterstitialAdManager.currentPlacement);
        }
        // A successful load restarts the backoff, so the next failure waits 1 s again.
        this.manager.resetRetryDelay();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdShow(InterstitialAdManager.currentPlacement);
        }
        this.manager.recordDisplayTime();
        this.manager.resetRetryDelay();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        this.manager.resetRetryDelay();
        if (this.manager.interstitialAd != null) {
            // Preloads the next interstitial right after this one closes so it can be ready for
            // the next show.
            this.manager.interstitialAd.loadAd();
        }
        if (this.manager.listener != null) {
            this.manager.listener.onAdClosed(InterstitialAdManager.currentPlacement);
        }
        // Called on both display and close, so getLastDisplayTime ends up holding the close time.
        this.manager.recordDisplayTime();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdClicked(InterstitialAdManager.currentPlacement);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(XorCipher.xorToString(new byte[0], ""),
               XorCipher.xorToString(new byte[0], "") + error.getAdLoadFailureInfo());
        if (this.manager.listener != null) {
            // Reports currentPlacement, not the adUnitId argument, so a failure before any show
            // reports the initial empty string.
            this.manager.listener.onAdLoadFailed(InterstitialAdManager.currentPlacement);
        }
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(XorCipher.xorToString(new byte[0], ""),XorCipher.xorToString(new byte[0], "") + error.getAdLoadFailureInfo());
        this.manager.scheduleRetry();
    }
}
