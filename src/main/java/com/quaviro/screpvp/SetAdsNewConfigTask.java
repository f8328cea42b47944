/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge through setAdsNewConfig.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetAdsNewConfigTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;

    SetAdsNewConfigTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setAdsNewConfig(configJson);
    }
}
