package com.quaviro.screpvp;

class RetryKfaTask implements Runnable {
    final AppActivity activity;
    RetryKfaTask(AppActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (!App.isfetchedIDFA) {
            activity.pendingCount++;
            if (activity.pendingCount >= 10) {
                activity.launchNextActivity();
            } else {
                activity.handler.postDelayed(activity.runnable, 200L);
            }
        } else {
            activity.launchNextActivity();
        }
    }
}
