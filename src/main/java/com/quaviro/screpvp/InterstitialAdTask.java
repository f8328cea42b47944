/*
 * Runnable that captures an activity and an ad unit, and when run asks the shared AdBridge
 * instance to show an interstitial ad for that unit.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class InterstitialAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String adUnit;

    InterstitialAdTask(UnityPlayerActivity activity, String adUnit) {
        this.activity = activity;
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        AdBridge.getInstance().showInterstitialAd(this.adUnit);
    }
}
