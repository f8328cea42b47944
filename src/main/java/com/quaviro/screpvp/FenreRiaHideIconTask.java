/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to hide that
 * placement's FenreRia icon ad.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class FenreRiaHideIconTask implements  Runnable{
    final String placementId;
    final UnityPlayerActivity activity;

    FenreRiaHideIconTask(UnityPlayerActivity activity,String placementId){
        this.activity=activity;
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().fenreRiaHideIconAd(placementId);
    }
}
