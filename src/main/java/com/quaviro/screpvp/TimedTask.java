package com.quaviro.screpvp;

import app.support.VibrationHelper;

class TimedTask implements Runnable{
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int type;

    TimedTask(UnityPlayerActivity activity, long milliseconds, int type){
        this.activity=activity;
        this.milliseconds=milliseconds;
        this.type=type;
    }
    @Override
    public void run() {
        VibrationHelper.vibrate(activity, milliseconds, type);
    }
}
