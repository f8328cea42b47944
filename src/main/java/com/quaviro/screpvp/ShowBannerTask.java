/*
 * Runnable that asks the AdBridge singleton to show the banner ad when it runs.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class ShowBannerTask implements Runnable{
    final UnityPlayerActivity activity;
    ShowBannerTask(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        AdBridge.getInstance().showBanner();
    }
}
