/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to hide that
 * placement's Newbyear icon ad.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class NewbyearHideIconTask implements Runnable {
    final String placementId;
    final UnityPlayerActivity activity;

    NewbyearHideIconTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().newbyearHideIconAd(placementId);
    }
}
