/*
 * Runnable that holds an activity reference and does nothing when run.
 */
package com.quaviro.screpvp;

class NoopTask implements Runnable {
    final UnityPlayerActivity activity;

    NoopTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
