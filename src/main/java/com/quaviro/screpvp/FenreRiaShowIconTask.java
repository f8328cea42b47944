/*
 * Captures a placement id, the icon size and position, and a loadedOnly flag. On run, it forwards
 * all of them in the same order to AdBridge's FenreRia show call.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class FenreRiaShowIconTask implements Runnable{
    /**
     * Passed through as the last argument; what it changes is decided inside AdBridge.
     */
    final boolean loadedOnly;
    final int top;
    final int left;
    final int height;
    final int width;
    final String placementId;
    final UnityPlayerActivity activity;

    FenreRiaShowIconTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top, boolean loadedOnly){
        this.activity=activity;
        this.placementId=placementId;
        this.width=width;
        this.height=height;
        this.left=left;
        this.top=top;
        this.loadedOnly=loadedOnly;
    }

    @Override
    public void run() {
        AdBridge.getInstance().fenreRiaShowIconAd(placementId, width, height, left, top, loadedOnly);
    }
}
