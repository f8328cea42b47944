/*
 * Singleton that owns one rewarded ad obtained from ads.rewarded.RewardedAdManager.getInstance:
 * setAdUnitId then initialize, or updateAdUnitId with a new id, requests and loads it, and
 * showRewardedVideo plays it when ready. RewardedAdListener reports events back, resets or
 * advances the exponential retry backoff, and maintains lastDisplayTime for a stall check.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;


/**
 * Rewarded AD
 */
public class RewardedAdManager {

    private static String TAG = XorCipher.xorToString(new byte[0],"");
    private static final RewardedAdManager instance = new RewardedAdManager();
    public static String currentPlacement = "";
    /**
     * Shares its simple name with this class, so the ad type is written fully qualified.
     */
    ads.rewarded.RewardedAdManager rewardedAd;
    private String adUnitId = "";

    public static RewardedAdManager getInstance() {
        return instance;
    }

    private int retryAttempt = 0;
    /**
     * Set on display and cleared on close by RewardedAdListener; 0 means no ad is known to be on
     * screen.
     */
    long lastDisplayTime = 0;
    AdEventListener listener = null;

    private RewardedAdManager() {
    }

    private final Runnable retryTask = new RewardedRetryTask(this);

    final void resetRetryDelay() {
        retryAttempt = 0;
    }

    /**
     * Same backoff as the interstitial manager: delay is 1000 * 2^retryAttempt ms with the
     * exponent capped at 9, e.g. attempts 0, 1, 2 wait 1, 2 and 4 s, and from the tenth
     * consecutive failure on each waits 512 s.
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
     * Rewarded ad is available
     *
     * @return boolean
     */
    public boolean hasRewardedVideo(String placement) {
        // The placement argument is not read.
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }
        // When an ad was displayed more than 45 s ago and no close was reported, one fresh load
        // starts and the mark is cleared; e.g. displayed at t and checked at t + 50000 ms triggers
        // a reload, and later checks do nothing until another display.
        if (lastDisplayTime > 0 && (System.currentTimeMillis() - lastDisplayTime) > 45000) {
            lastDisplayTime = 0;
            rewardedAd.loadAd();
        }
        return false;
    }

    public RewardedAdManager initialize(Activity activity) {
        requestAd(activity);
        return this;
    }

    /**
     * Play the rewarded ad
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RewardedAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
        } else {
            if (TextUtils.equals(adUnitId, this.adUnitId)) {
                Log.v(TAG,XorCipher.xorToString(new byte[0], ""));
            } else {
                this.adUnitId = adUnitId;
                Log.v(TAG,XorCipher.xorToString(new byte[0], ""));
                requestAd(AdContext.getActivity());
            }
        }
        return this;
    }

    public RewardedAdManager setAdListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    private void requestAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG,XorCipher.xorToString(new byte[0], ""));
                return;
            }
            if (TextUtils.equals(adUnitId,XorCipher.xorToString(new byte[0], ""))) {
                Log.e(TAG,XorCipher.xorToString(new byte[0], ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG,XorCipher.xorToString(new byte[0],""));
                return;
            }
            // Obtained through getInstance rather than constructed, and a new listener is set each
            // time this runs.
            rewardedAd = ads.rewarded.RewardedAdManager.getInstance(adUnitId, activity);
            rewardedAd.setListener(new RewardedAdListener(this));
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
