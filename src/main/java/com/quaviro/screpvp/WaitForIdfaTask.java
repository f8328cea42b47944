/*
 * Polls App.idfaFetched by reposting activity.runnable every 200 ms, and moves to the next
 * activity once it is set or the retries run out.
 */
package com.quaviro.screpvp;

class WaitForIdfaTask implements Runnable {
    final AppActivity activity;
    WaitForIdfaTask(AppActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (!App.idfaFetched) {
            activity.retryCount++;
            // Failed checks 1 to 9 each post a 200 ms wait; the tenth failed check gives up, about
            // 1.8 s after the first.
            if (activity.retryCount >= 10) {
                activity.launchNextActivity();
            } else {
                activity.handler.postDelayed(activity.runnable, 200L);
            }
        } else {
            activity.launchNextActivity();
        }
    }
}
