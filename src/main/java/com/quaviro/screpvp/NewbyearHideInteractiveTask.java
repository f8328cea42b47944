/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to hide the Newbyear
 * interactive view for that placement.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class NewbyearHideInteractiveTask implements Runnable {
    final String placementId;
    final UnityPlayerActivity activity;

    NewbyearHideInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().newbyearHideInteractive(placementId);
    }
}
