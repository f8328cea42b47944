package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SdkStringTask implements Runnable{
    final String value;
    final UnityPlayerActivity activity;

    SdkStringTask(UnityPlayerActivity activity, String value){
        this.activity=activity;
        this.value = value;
    }
    @Override
    public void run() {
        AdBridge.getInstance().logSessionDuration(value);
    }
}
