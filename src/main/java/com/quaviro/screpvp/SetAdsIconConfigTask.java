/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge as the icon ad configuration.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetAdsIconConfigTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;
    SetAdsIconConfigTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setAdsIconConfig(configJson);
    }
}
