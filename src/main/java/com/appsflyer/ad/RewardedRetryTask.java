/*
 * Delayed retry for RewardedAdManager: it reloads the current rewarded ad if one exists and
 * otherwise does nothing.
 */
package com.appsflyer.ad;

class RewardedRetryTask implements Runnable {
    RewardedRetryTask(RewardedAdManager manager) {
        this.manager = manager;
    }

    final RewardedAdManager manager;

    @Override
    public void run() {
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }
}
