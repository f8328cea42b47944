/*
 * Runnable that passes its stored integer mode to AdBridge's netOpt on whichever thread runs it.
 */
package com.quaviro.screpvp;

import ad.bridge.AdBridge;

class NetOptionTask implements Runnable {
    final UnityPlayerActivity activity;
    final int mode;

    NetOptionTask(UnityPlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        AdBridge.getInstance().netOpt(this.mode);
    }
}
