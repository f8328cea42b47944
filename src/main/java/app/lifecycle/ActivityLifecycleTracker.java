/*
 * Passes Android activity lifecycle events to an Installer owner and traces each transition with
 * the activity's class name. Pausing writes the current time to preferences. Resuming reads a
 * stored timestamp, logs an analytics event and marks a new session when more than 30 seconds have
 * passed, then records a per-activity snapshot and starts or reschedules the owner. Start and stop
 * keep a running count of started activities, and a count of exactly zero tells the owner that all
 * activities have stopped.
 */
package app.lifecycle;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.core.AnalyticsFacade;
import app.attribution.Prefs;
import ads3.CrashReporter;
import com.appsflyer.independent.SdkContext;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * All shared state (listener, session flag, snapshots, counter, started flag) lives on this
     * owner and is changed directly here.
     */
    final Installer owner;

    ActivityLifecycleTracker(Installer installer) {
        owner = installer;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Any exception from the listener or the preference write is swallowed, so the trace and
        // onActivityLeft below still run.
        try {
            if(owner.lifecycleListener != null) {
                owner.lifecycleListener.onActivityPaused(activity);
            }
            Log.v(XorCipher.xorToString(new byte[] { } , ""), XorCipher.xorToString(new byte[] { } , ""));
            Prefs.putLong(SdkContext.getContext(), XorCipher.xorToString(new byte[] { } , ""), System.currentTimeMillis());
        } catch (Exception ex) {}
        String activityClassName = activity.getComponentName().getClassName();
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activityClassName);
        owner.onActivityLeft(activityClassName);
        // This call is outside any try, so an exception from onPauseHandled reaches the framework
        // caller.
        if(owner.lifecycleListener != null) {
            owner.lifecycleListener.onPauseHandled();
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if(owner.lifecycleListener != null) {
                owner.lifecycleListener.onActivityResumed(activity);
            }
            Log.v(XorCipher.xorToString(new byte[] { } , ""), XorCipher.xorToString(new byte[] { } , ""));
            // The default of 0 makes sincePause equal to the full epoch time, far above 30000, so
            // a resume with no stored value counts as a new session.
            long prevTime= Prefs.getLong(SdkContext.getContext(), XorCipher.xorToString(new byte[] { } , ""), 0L);
            long sincePause= System.currentTimeMillis()- prevTime;
            Log.v(XorCipher.xorToString(new byte[] { } , ""), XorCipher.xorToString(new byte[] { } , "")+ sincePause);
            // This is cleared on every resume and becomes true only if the branch below gets past
            // the event log and the timestamp write.
            owner.newSession = false;
            // More than 30 seconds have passed since the last recorded pause
            if(sincePause>30000) {
                AnalyticsFacade.logEventChecked(XorCipher.xorToString(new byte[] { } , ""), null, true, false);
                Prefs.putLong(SdkContext.getContext(), XorCipher.xorToString(new byte[] { } , ""), System.currentTimeMillis());
                // A CrashReporter failure is caught on its own, so newSession is still set to true
                // afterwards.
                try {
                    CrashReporter.onEvent(SdkContext.getContext(), XorCipher.xorToString(new byte[] { } , ""));
                    Log.v(XorCipher.xorToString(new byte[] { } , ""), XorCipher.xorToString(new byte[] { } , ""));
                } catch (Exception e) {

                    e.printStackTrace();
                }
                owner.newSession = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String activityClassName = activity.getComponentName().getClassName();
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activityClassName);
        // Keyed by class name, so a later resume of the same class replaces the earlier snapshot.
        owner.resumedActivities.put(activityClassName, owner.currentSnapshot());
        if(!owner.started) {
            owner.start();
        }
        owner.refreshSchedule();
        // If stops have outnumbered starts, for example when events from before registration go
        // missing, the count is reset to zero here.
        if(owner.startedActivities < 0) {
            owner.startedActivities = 0;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activity.getComponentName().getClassName());
        owner.startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.trace(XorCipher.xorToString(new byte[] { } , "") + activity.getComponentName().getClassName());
        owner.startedActivities--;
        // Only an exact zero triggers the callback, so a count that falls to -1 does not call it.
        if(owner.startedActivities == 0) {
            owner.onAllActivitiesStopped(XorCipher.xorToString(new byte[] { } , ""));
        }

    }
}
