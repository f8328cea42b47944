/*
 * Keeps per-install retention counters in preferences and turns them into analytics events. Each
 * trackSession call sets up the first-launch time and the Firebase handle, resets the session
 * count after a 24-hour roll-over, and increments the session and event counters. It then fires
 * attribution events at session 5 and 8, and an ad-revenue event at event 8. Finally it feeds the
 * install-day milestone and next-day retention logic. Counters live only in preferences under the
 * static keys; the analytics handle is the singleton's only shared in-memory state.
 */
package ad.mediation;

import app.crypto.XorCipher;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.ad.AdContext;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads3.AttributionTracker;

import app.core.AnalyticsFacade;
import app.util2.AppHelper;
import app.attribution.Prefs;


import java.util.HashSet;
import java.util.Set;

public class RetentionTracker {
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Built in the later static block, which runs after the key block because static blocks run in
     * textual order.
     */
    private static final RetentionTracker instance;

    /**
     * Stays null until init runs; trackMilestone and sendRetentionEvents return early while it is
     * null.
     */
    private FirebaseAnalytics analytics = null;

    // Keys
    private static String hourKey;
    private static String firstLaunchKey;
    private static String sessionCountKey;
    /**
     * Unlike the session counter, this one is never reset here, so the event-8 branch in
     * trackSession can fire at most once per install.
     */
    public static String eventCountKey;
    private static String dayCountKey;
    private static String sentFlagKey;

    static {
        hourKey = XorCipher.xorToString(new byte[]{}, "");
        firstLaunchKey = XorCipher.xorToString(new byte[]{}, "");
        sessionCountKey = XorCipher.xorToString(new byte[]{}, "");
        eventCountKey = XorCipher.xorToString(new byte[]{}, "");
        dayCountKey = XorCipher.xorToString(new byte[]{}, "");
        sentFlagKey = XorCipher.xorToString(new byte[]{}, "");
    }

    public static RetentionTracker getInstance() {
        return instance;
    }

    static {
        instance = new RetentionTracker();
    }

    /**
     * Filled in prepare with 3, 5, 8 and 12, the session counts at which trackMilestone may fire.
     */
    private Set<Integer> milestones;

    private RetentionTracker() {
    }

    // Days since first launch
    private long daysSinceFirstLaunch() {
        Application ctx = AdContext.getContext();
        long firstMillis = Prefs.getLong(ctx, firstLaunchKey, 0L);
        // A missing first-launch time counts as the install day.
        if (firstMillis == 0) return 0;
        long currentMillis = System.currentTimeMillis();
        // Integer division floors, so 30 hours after first launch gives day 1.
        return (currentMillis - firstMillis) / (24 * 60 * 60 * 1000);
    }

    // Fires milestone events only on the install day
    private void trackMilestone(int dayCount) {
        // dayCount is the current session count from trackSession, not the stored day counter.
        if (analytics == null || milestones == null || !milestones.contains(dayCount)) return;

        // Only fire for newbies (0 days since first launch)
        if (daysSinceFirstLaunch() != 0) return;

        if (dayCount == 3) analytics.logEvent(XorCipher.xorToString(new byte[]{}, ""), null);
        else if (dayCount == 5) analytics.logEvent(XorCipher.xorToString(new byte[]{}, ""), null);
        else if (dayCount == 8) analytics.logEvent(XorCipher.xorToString(new byte[]{}, ""), null);
        else if (dayCount == 12) analytics.logEvent(XorCipher.xorToString(new byte[]{}, ""), null);
    }

    /**
     * Returns true when at least 24 whole hours have passed since the stored mark, which tells
     * trackSession to reset the session count.
     */
    private boolean rollOverHourly() {
        Application ctx = AdContext.getContext();
        long lastHour = Prefs.getLong(ctx, hourKey, 0L);
        long now = System.currentTimeMillis();

        // Both times are truncated to whole hours before subtracting. For example, a mark at hour
        // 100 and now at hour 150 give 50.
        int hoursSinceLast = (int) (now / (60 * 60 * 1000)) - (int) (lastHour / (60 * 60 * 1000));
        if (hoursSinceLast >= 24) {
            // Advances the mark by whole days only, so it keeps its original hour of day: 50 / 24
            // = 2, so the new mark is at hour 148.
            long rolledTime = lastHour + (hoursSinceLast / 24) * 24 * 60 * 60 * 1000L;
            // With no stored mark the difference is the raw hour count since the epoch, so the
            // first call always rolls and simply stores now.
            if (lastHour == 0) rolledTime = now;
            Prefs.putLong(ctx, hourKey, rolledTime);
            return true;
        }
        return false;
    }


    /**
     * Counts session pings on the install day; on the following day fires
     * the event of each reached milestone once.
     */
    private void sendRetentionEvents(boolean pingNow) {
        long daysSinceInstall = daysSinceFirstLaunch();
        // Nothing to do after the day following install
        if (daysSinceInstall > 1) return;

        if (analytics == null) return;

        Application ctx = AdContext.getContext();
        // Counts session pings made on the install day; it is separate from the session counter
        // that resets on roll-over.
        int dayCount = Prefs.getInt(ctx, dayCountKey, 0);

        // On the install day each session ping only increments the counter
        if (daysSinceInstall == 0 && pingNow) {
            // Install-day pings return here. checkRetention passes false, so on the install day it
            // skips this branch and sends nothing.
            Prefs.putInt(AdContext.getContext(), dayCountKey, dayCount + 1);
            return;
        }

        // No point in sending milestones if day counter is below the smallest milestone value
        if (dayCount < 3) return;

        // On the day after install, send the reached milestones once
        if (daysSinceInstall == 1 && !Prefs.getBoolean(AdContext.getContext(), sentFlagKey, false)) {
            // All reached milestones are sent in one pass. For example, 9 install-day pings send
            // the events for 3, 5 and 8.
            int[] milestones = {3, 5, 8, 12, 15, 20, 25};
            for (int i = 0; i < milestones.length; i++) {
                if (dayCount >= milestones[i]) {
                    String eventName = "";

                    switch (i) {
                        case 0: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 1: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 2: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 3: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 4: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 5: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                        case 6: eventName = XorCipher.xorToString(new byte[]{}, ""); break;
                    }
                    analytics.logEvent(eventName, null);
                }
            }
            // The flag makes the day-after send happen only once, whether it comes from
            // trackSession or checkRetention.
            Prefs.putBoolean(AdContext.getContext(), sentFlagKey, true);
        }
    }


    private void prepare() {
        Application ctx = AdContext.getContext();
        if (Prefs.getLong(ctx, firstLaunchKey, 0L) == 0)
            Prefs.putLong(ctx, firstLaunchKey, System.currentTimeMillis());

        // Built only once per process, because prepare runs on every session.
        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(8);
            milestones.add(12);
        }
        // Obtains the analytics handle before the milestone and retention steps need it.
        init();
    }


    /**
     * Sends retention events without counting a ping. It does nothing until init or trackSession
     * has set the analytics handle.
     */
    public void checkRetention() {
        sendRetentionEvents(false);
    }

    public void trackSession() {
        try {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            prepare();

            // The reset must come before the increment, so the first session of a new window
            // counts as 1.
            if (rollOverHourly()) {
                Application ctx = AdContext.getContext();
                Prefs.putInt(ctx, sessionCountKey, 0);
            }

            Application ctx = AdContext.getContext();
            int sessions = Prefs.getInt(ctx, sessionCountKey, 0) + 1;
            Prefs.putInt(ctx, sessionCountKey, sessions);

            int events = Prefs.getInt(ctx, eventCountKey, 0) + 1;
            Prefs.putInt(ctx, eventCountKey, events);

            // These exact-equality checks fire only when the counter hits that value. They can
            // fire again after a roll-over resets the counter.
            if (sessions == 5) {
                AttributionTracker.trackEventWithoutRevenue(XorCipher.xorToString(new byte[]{}, ""));
            }
            if (sessions == 8) {
                AttributionTracker.trackEventWithoutRevenue(XorCipher.xorToString(new byte[]{}, ""));
            }
            // The inner try keeps a logger failure from skipping the milestone and retention steps
            // below.
            try {
                if (events == 8 && AdContext.getAppEventsLogger() != null) {
                    float ecpm = Prefs.getFloat(ctx, XorCipher.xorToString(new byte[]{}, ""), 0f);
                    // Revenue is the stored eCPM times 7.85. For example, 2.0 gives 15.7.
                    final double rev = (ecpm * 7.85f);
                    Bundle params = new Bundle();
                    params.putString(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
                    params.putFloat(XorCipher.xorToString(new byte[]{}, ""), (float) (rev));
                    params.putString(XorCipher.xorToString(new byte[]{}, ""), AnalyticsFacade.getStoredValue());
                    params.putString(XorCipher.xorToString(new byte[]{}, ""), AnalyticsFacade.getUid());
                    params.putLong(XorCipher.xorToString(new byte[]{}, ""), System.currentTimeMillis());
                    AdContext.getAppEventsLogger().logEvent(XorCipher.xorToString(new byte[]{}, ""), params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs before sendRetentionEvents, so milestone checks see this session's count.
            trackMilestone(sessions);

            sendRetentionEvents(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and idempotent; prepare also calls it on every session.
     */
    public void init() {
        if (analytics == null) analytics = FirebaseAnalytics.getInstance(AdContext.getContext());
    }
}
