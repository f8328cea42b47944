package com.quaviro.screpvp;

import app.crypto.XorCipher;

import support.AnalyticsHelper;

class LogAndHideOverlayTask implements Runnable{
    final UnityPlayerActivity activity;

    LogAndHideOverlayTask(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        AnalyticsHelper.sendEvent(activity, XorCipher.xorToString(new byte[]{},""));
        LoadingOverlay.getInstance().fadeOut();
    }
}
