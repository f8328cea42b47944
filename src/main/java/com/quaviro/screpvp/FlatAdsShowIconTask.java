/*
 * Captures a placement id plus the icon's width, height, left and top. On run, it forwards them in
 * that order to AdBridge's FlatAds show call.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class FlatAdsShowIconTask implements Runnable{
    final int top;
    final int left;
    final int height;
    final int width;
    final String placementId;
    final UnityPlayerActivity activity;

    FlatAdsShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top){
        this.activity=activity;
        this.placementId=placementId;
        this.width=width;
        this.height=height;
        this.left=left;
        this.top=top;
    }

    @Override
    public void run() {
        AdBridge.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
    }
}
