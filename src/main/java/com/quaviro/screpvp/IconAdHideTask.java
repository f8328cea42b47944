/*
 * Runnable that hides the icon ad for its placement ID through the AdBridge singleton when run.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class IconAdHideTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    IconAdHideTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().mediationHideIconAd(this.placementId);
    }
}
