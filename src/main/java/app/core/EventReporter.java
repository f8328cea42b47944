/*
 * Holds no state; each lifecycle hook forwards to a static AnalyticsFacade call.
 */
package app.core;

import android.app.Activity;

/**
 * Lifecycle listener handed to Installer: tells the tracker when the app is in front and when to send
 */
public class EventReporter {

    public void onActivityResumed(Activity activity) {
        // Resuming marks the app as in front; pausing here only notifies AnalyticsFacade.onPause.
        AnalyticsFacade.setForeground(true);
    }

    public void onActivityPaused(Activity activity) {
        AnalyticsFacade.onPause();
    }

    public void onPauseHandled() {
        AnalyticsFacade.flushPending();
    }
}
