/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge as the interstitial ad
 * configuration.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetAdsInterstitialConfigTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;

    SetAdsInterstitialConfigTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setAdsInterstitialConfig(configJson);
    }
}
