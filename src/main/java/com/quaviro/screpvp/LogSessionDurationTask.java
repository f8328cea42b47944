/*
 * Runnable that has the AdBridge singleton log a session-duration event under the given event name
 * when it runs.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class LogSessionDurationTask implements Runnable{
    final String eventName;
    final UnityPlayerActivity activity;

    LogSessionDurationTask(UnityPlayerActivity activity, String eventName){
        this.activity=activity;
        this.eventName = eventName;
    }
    @Override
    public void run() {
        AdBridge.getInstance().logSessionDuration(eventName);
    }
}
