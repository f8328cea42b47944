/*
 * Delayed retry for InterstitialAdManager: when run it reloads the manager's current interstitial,
 * and does nothing if none has been created.
 */
package com.appsflyer.ad;

class InterstitialRetryTask implements Runnable {
    InterstitialRetryTask(InterstitialAdManager manager) {
        this.manager = manager;
    }

    final InterstitialAdManager manager;

    @Override
    public void run() {
        if (this.manager.interstitialAd != null) {
            this.manager.interstitialAd.loadAd();
        }
    }
}
