/*
 * Singleton that owns one interstitial: setAdUnitId then initialize, or updateAdUnitId with a new
 * id, creates and loads it, and showInterstitialAd plays it when ready and records the placement.
 * InterstitialAdListener feeds load and display results back. Failed loads or displays are retried
 * with exponential backoff through a single InterstitialRetryTask posted on AdContext's handler.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import ads.rewarded.InterstitialAd;

/**
 * Interstitial AD
 */
public class InterstitialAdManager {
    private static String TAG = XorCipher.xorToString(new byte[0], "");
    private static final InterstitialAdManager instance = new InterstitialAdManager();
    /**
     * Static and set only when a show goes ahead, so every listener event reports the placement of
     * the latest show.
     */
    public static String currentPlacement = "";
    InterstitialAd interstitialAd;
    private long lastDisplayTime = 0;
    AdEventListener listener = null;
    private String adUnitId = "";
    private int retryAttempt = 0;


    private InterstitialAdManager() {
    }

    /**
     * One shared Runnable instance; each scheduleRetry posts it again, and it reloads whichever
     * interstitialAd is current when it runs.
     */
    private final Runnable retryTask = new InterstitialRetryTask(this);

    final void resetRetryDelay() {
        retryAttempt = 0;
    }

    /**
     * The exponent is capped at 9 before use, so delays run 1 s, 2 s, 4 s and so on up to 512 s;
     * e.g. the fifth consecutive failure has retryAttempt 4 and waits 1000 * 16 = 16000 ms. Any
     * load or display success resets the count to 0.
     */
    final void scheduleRetry() {
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int delay = (1000 * (int) Math.pow(2, retryAttempt));
        AdContext.getHandler().postDelayed(retryTask, delay);
        retryAttempt++;
    }

    /**
     * 获取实例
     *
     * @return InterstitialAdManager
     */
    public static InterstitialAdManager getInstance() {
        return instance;
    }

    /**
     * Records the current time as the last show time of the ad
     */
    public void recordDisplayTime() {
        // Wall-clock milliseconds since the epoch, the same scale as System.currentTimeMillis().
        this.lastDisplayTime = new Date().getTime();
    }

    /**
     * Get the last show time of the ad, if not, return 0
     *
     * @return long
     */
    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * Interstitial ad is available
     *
     * @return boolean
     */
    public boolean hasInterstitialAd(String placement) {
        // The placement argument is not read; readiness depends only on the current ad object.
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Requires setAdUnitId first; with no id, requestAd only logs and nothing loads.
     */
    public InterstitialAdManager initialize(Activity activity) {
        requestAd(activity);
        return this;
    }

    /**
     * show Interstitial Ad
     */
    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public InterstitialAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG,XorCipher.xorToString(new byte[0],""));
        } else {
            if (TextUtils.equals(adUnitId, this.adUnitId)) {
                Log.v(TAG,XorCipher.xorToString(new byte[0],""));
            } else {
                this.adUnitId = adUnitId;
                Log.v(TAG,XorCipher.xorToString(new byte[0], ""));
                // Uses the activity from AdContext, so a change made while no live activity is
                // available is stored but loads only on a later initialize.
                requestAd(AdContext.getActivity());
            }
        }
        return this;
    }

    public InterstitialAdManager setAdListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each successful call replaces interstitialAd with a new object and listener, so the retry
     * task and callbacks then act on the new one.
     */
    private void requestAd(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, XorCipher.xorToString(new byte[0],""));
            return;
        }
        if (TextUtils.equals(adUnitId, XorCipher.xorToString(new byte[0], ""))) {
            Log.e(TAG, XorCipher.xorToString(new byte[0], ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, XorCipher.xorToString(new byte[0],""));
            return;
        }
        interstitialAd = new InterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

}
