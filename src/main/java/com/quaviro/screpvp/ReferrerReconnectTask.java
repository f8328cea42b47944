/*
 * Runnable that runs the listener's tracker init again, with the application context taken from
 * the listener's context.
 */
package com.quaviro.screpvp;

class ReferrerReconnectTask implements Runnable {
    final ReferrerStateListener listener;

    ReferrerReconnectTask(ReferrerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.tracker.init(this.listener.context.getApplicationContext());
    }
}
