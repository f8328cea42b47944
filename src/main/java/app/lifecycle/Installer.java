/*
 * Registers a lifecycle callback object on the application and holds the state it updates: the
 * started-activity count, resumed activity names mapped to Long values, and the started and
 * newSession flags. refreshSchedule delays the deferred start task by one second and restarts that
 * delay on each call. onAllActivitiesStopped cancels the task, clears started and switches the
 * tracker's foreground off.
 */
package app.lifecycle;

import android.app.Application;
import android.util.Log;

import com.appsflyer.independent.SdkContext;

import java.util.HashMap;
import java.util.Map;

import app.core.AnalyticsFacade;
import app.core.EventReporter;

/**
 * Watches the activities: tells the tracker when the app comes to the front and when all activities have stopped
 */
public class Installer {
    EventReporter lifecycleListener;
    boolean newSession = false;
    boolean started = false;
    int startedActivities = 0;
    final Map<String, Long> resumedActivities = new HashMap<>();
    private final Runnable deferredStart = new DeferredStartTask(this);

    public Installer() {
    }

    public void init(Application app, EventReporter listener) {
        lifecycleListener = listener;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    void trace(String message) {
        Log.v("Installer", message);
    }

    void onActivityLeft(String activityName) {
        resumedActivities.remove(activityName);
    }

    Long currentSnapshot() {
        return System.currentTimeMillis();
    }

    void start() {
        started = true;
    }

    void refreshSchedule() {
        // Removing before posting means only the latest call's one-second delay counts.
        SdkContext.getHandler().removeCallbacks(deferredStart);
        SdkContext.getHandler().postDelayed(deferredStart, 1000);
    }

    void onAllActivitiesStopped(String reason) {
        trace(reason);
        started = false;
        SdkContext.getHandler().removeCallbacks(deferredStart);
        AnalyticsFacade.setForeground(false);
    }

    void performScheduledWork() {
        AnalyticsFacade.flushPending();
    }
}
