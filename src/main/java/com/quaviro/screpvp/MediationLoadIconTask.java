/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to load a mediation
 * icon ad for it.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class MediationLoadIconTask implements Runnable{
    final String placementId;
    final UnityPlayerActivity activity;

    MediationLoadIconTask(UnityPlayerActivity activity, String placementId){
        this.activity=activity;
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().mediationLoadIconAd(placementId);
    }
}
