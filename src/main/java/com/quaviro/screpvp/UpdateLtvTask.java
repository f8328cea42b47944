/*
 * Holds a JSON string and, on run, passes it unchanged to AdBridge.onUpdateLtv24HJson.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class UpdateLtvTask implements Runnable{
    final String configJson;
    final UnityPlayerActivity activity;

    UpdateLtvTask(UnityPlayerActivity activity, String configJson){
        this.activity=activity;
        this.configJson=configJson;
    }

    @Override
    public void run() {
        AdBridge.getInstance().onUpdateLtv24HJson(configJson);
    }
}
