/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to load the OkSpin icon
 * ad for it.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class OkSpinLoadIconTask implements Runnable{
    final String placementId;
    final UnityPlayerActivity activity;

    OkSpinLoadIconTask(UnityPlayerActivity activity,String placementId){
        this.activity=activity;
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().okSpinLoadIconAd(placementId);
    }
}
