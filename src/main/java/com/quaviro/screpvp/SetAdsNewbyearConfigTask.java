/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge as the Newbyear ad
 * configuration.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetAdsNewbyearConfigTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;

    SetAdsNewbyearConfigTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setAdsNewbyearConfig(configJson);
    }
}
