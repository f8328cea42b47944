/*
 * Ends an EventTimer timer under a key decoded by XorCipher, then fades out the shared
 * LoadingOverlay. The timer is closed before the fade starts.
 */
package com.quaviro.screpvp;

import app.crypto.XorCipher;

import app.support.EventTimer;

class LogAndHideOverlayTask implements Runnable{
    final UnityPlayerActivity activity;

    LogAndHideOverlayTask(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        EventTimer.endTimerDefault(activity, XorCipher.xorToString(new byte[]{},""));
        LoadingOverlay.getInstance().fadeOut();
    }
}
