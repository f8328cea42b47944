package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class StartAdsTask implements Runnable{
    final UnityPlayerActivity activity;
    StartAdsTask(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        AdBridge.getInstance().showBanner();
    }
}
