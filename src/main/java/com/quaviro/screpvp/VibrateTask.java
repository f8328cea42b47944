/*
 * Runnable that vibrates the device for the given milliseconds at the given amplitude through
 * VibrationHelper, with the activity as context.
 */
package com.quaviro.screpvp;

import app.support.VibrationHelper;

class VibrateTask implements Runnable{
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int amplitude;

    VibrateTask(UnityPlayerActivity activity, long milliseconds, int amplitude){
        this.activity=activity;
        this.milliseconds=milliseconds;
        this.amplitude=amplitude;
    }
    @Override
    public void run() {
        VibrationHelper.vibrate(activity, milliseconds, amplitude);
    }
}
