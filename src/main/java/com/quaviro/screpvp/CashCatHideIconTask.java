/*
 * Wraps a placement id in a Runnable whose run asks the AdBridge singleton to hide the CashCat
 * icon ad for that placement.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class CashCatHideIconTask implements Runnable {
    final String placementId;
    final UnityPlayerActivity activity;

    CashCatHideIconTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().cashCatHideIconAd(placementId);
    }
}
