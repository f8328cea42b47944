/*
 * Bridges MaxRewardedAdListener callbacks to RewardedAdManager, forwarding each to the manager's
 * AdEventListener when set, tagged with the static currentPlacement. Load and display successes
 * reset the retry backoff and failures schedule a retry. Display and close also maintain
 * lastDisplayTime, which hasRewardedVideo uses to detect an ad that stalled after being shown.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedAdListener implements MaxRewardedAdListener {
    RewardedAdListener(RewardedAdManager manager){
        this.manager = manager;
    }
    final RewardedAdManager manager;

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdLoaded(RewardedAdManager.currentPlacement);
        }
        this.manager.resetRetryDelay();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Marks the ad as on screen; hasRewardedVideo reloads if this stays set for over 45 s
        // while the ad is not ready.
        this.manager.lastDisplayTime = System.currentTimeMillis();
        if (this.manager.listener != null) {
            this.manager.listener.onAdShow(RewardedAdManager.currentPlacement);
        }
        this.manager.resetRetryDelay();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Zeroed on close so the stall check in hasRewardedVideo stays off until the next display.
        this.manager.lastDisplayTime = 0;
        if (this.manager.listener != null) {
            this.manager.listener.onAdClosed(RewardedAdManager.currentPlacement);
        }
        this.manager.resetRetryDelay();
        if (this.manager.rewardedAd != null) {
            // Starts loading the next rewarded ad as soon as this one closes.
            this.manager.rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.manager.listener != null) {
            this.manager.listener.onAdClicked(RewardedAdManager.currentPlacement);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + error.getMessage());
        if (this.manager.listener != null) {
            this.manager.listener.onAdLoadFailed(RewardedAdManager.currentPlacement);
        }
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(XorCipher.xorToString(new byte[0],""),XorCipher.xorToString(new byte[0], "") + error.getAdLoadFailureInfo());
        this.manager.scheduleRetry();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (this.manager.listener != null) {
            // Only this callback produces onAdRewarded; the reward amount and type are not passed
            // on.
            this.manager.listener.onAdRewarded(RewardedAdManager.currentPlacement);
        }
    }

    /**
     * Video start and completion are ignored; only load, display, click, close, failure and reward
     * are forwarded.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd p0) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd p0) {

    }
}
