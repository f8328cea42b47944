/*
 * Runnable that captures a placement ID plus an ad box, then forwards them to AdBridge's
 * mediationShowIconAd when run.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class IconAdShowTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    IconAdShowTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        // Arguments go out as placement, width, height, left, top, matching the constructor's
        // order, so reordering either side moves or resizes the icon.
        AdBridge.getInstance().mediationShowIconAd(
                this.placementId,
                this.width,
                this.height,
                this.left,
                this.top
        );
    }
}
