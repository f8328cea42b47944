/*
 * Holds a JSON string and a uid and, on run, passes both in that order to
 * AdBridge.setNetOptConfig.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class SetNetOptConfigTask implements Runnable{
    final String configJson;
    final String uid;
    final UnityPlayerActivity activity;

    SetNetOptConfigTask(UnityPlayerActivity activity, String configJson, String uid){
        this.activity=activity;
        this.configJson=configJson;
        this.uid=uid;
    }

    @Override
    public void run() {
        AdBridge.getInstance().setNetOptConfig(configJson, uid);
    }
}
