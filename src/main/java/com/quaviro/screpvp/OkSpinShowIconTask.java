/*
 * Captures a placement id plus the icon's width, height, left and top. On run, it forwards them in
 * that order to AdBridge's OkSpin show call.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class OkSpinShowIconTask implements Runnable{
    final int top;
    final int left;
    final int height;
    final int width;
    final String placementId;
    final UnityPlayerActivity activity;


    OkSpinShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top){
        this.activity=activity;
        this.placementId=placementId;
        this.width=width;
        this.height=height;
        this.left=left;
        this.top=top;
    }

    @Override
    public void run() {
        AdBridge.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
    }
}
