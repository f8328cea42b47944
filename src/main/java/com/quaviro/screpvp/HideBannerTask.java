/*
 * Parameterless Runnable that, when run, tells the AdBridge singleton to hide the banner ad.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class HideBannerTask implements Runnable {
    final UnityPlayerActivity activity;
    HideBannerTask(UnityPlayerActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        AdBridge.getInstance().hideBannerAd();
    }
}
