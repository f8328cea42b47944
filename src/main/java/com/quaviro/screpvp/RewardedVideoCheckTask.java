/*
 * Runnable whose run asks AdBridge's shared instance about a rewarded video for placementId; the
 * stored activity is never read by run.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class RewardedVideoCheckTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    RewardedVideoCheckTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdBridge.getInstance().hasRewardedVideo(placementId);
    }
}
