/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge as the SDK configuration.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetSdkConfigTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;

    SetSdkConfigTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setSdkConfig(configJson);
    }
}
