/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to open the OkSpin
 * interactive view.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class OkSpinOpenInteractiveTask implements Runnable{
    final String placementId;
    final UnityPlayerActivity activity;

    OkSpinOpenInteractiveTask(UnityPlayerActivity activity, String placementId){
        this.activity=activity;
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().okSpinOpenInteractive(placementId);
    }
}
