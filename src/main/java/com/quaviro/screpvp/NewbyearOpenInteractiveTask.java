/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to open the Newbyear
 * interactive view for that placement.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class NewbyearOpenInteractiveTask implements Runnable {
    final String placementId;
    final UnityPlayerActivity activity;

    NewbyearOpenInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().newbyearOpenInteractive(placementId);
    }
}
