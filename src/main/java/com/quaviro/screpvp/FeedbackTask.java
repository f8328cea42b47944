/*
 * Runnable that hands the game's feedback text to PackageHelper.sendFeedback when it runs.
 */
package com.quaviro.screpvp;

class FeedbackTask implements Runnable {
    final UnityPlayerActivity activity;
    final String info;

    FeedbackTask(UnityPlayerActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        PackageHelper.sendFeedback(this.info);
    }
}
