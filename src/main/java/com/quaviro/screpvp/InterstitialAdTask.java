package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class InterstitialAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String adUnit;

    InterstitialAdTask(UnityPlayerActivity unityPlayerActivity, String str) {
        this.activity = unityPlayerActivity;
        this.adUnit = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdBridge.getInstance().showInterstitialAd(this.adUnit);
    }
}
