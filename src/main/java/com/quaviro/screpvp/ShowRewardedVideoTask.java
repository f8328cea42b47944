/*
 * Holds a placement id and, on run, asks the AdBridge singleton to show the rewarded video for it.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class ShowRewardedVideoTask implements Runnable{
    final UnityPlayerActivity activity;
    final String placementId;

    ShowRewardedVideoTask(UnityPlayerActivity activity, String placementId){
        this.activity=activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().showRewardedVideo(placementId);
    }
}
