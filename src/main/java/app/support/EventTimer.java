/*
 * Measures the time between a start call and an end call for a named key, and forwards durations
 * and plain events to AnalyticsFacade. startTimer stores the current time under the key in one
 * static map shared by all callers. endTimer reads that entry and removes it, so each start pairs
 * with at most one end. Both methods lock the map.
 */
package app.support;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.AnalyticsFacade;

public class EventTimer {
    private static final Map<String, Long> lastEventTimes = new HashMap<>();

    public static void startTimer(Context ctx, String key) {
        synchronized(lastEventTimes) {
            lastEventTimes.put(key, System.currentTimeMillis());
        }
    }

    public static long endTimer(Context ctx, String key, int maxSeconds) {
        long val = 0;
        try {
            synchronized(lastEventTimes) {
                Long first = lastEventTimes.get(key);
                if (null != first) {
                    val = (int) (System.currentTimeMillis() - first);
                    // Example: a start 1500 ms earlier gives val 1500, and 1500/1000 = 1 second,
                    // so it is reported only when maxSeconds is above 1. Durations of zero or less
                    // are not reported but are still returned, and the key is removed either way.
                    if (val > 0 && (val / 1000) < maxSeconds) {
                        onEventValue(ctx, key, null, (int) val);
                    }
                    lastEventTimes.remove(key);
                }
            }
        } catch(Exception e) {
        }
        return val;
    }

    public static long endTimerDefault(Context ctx, String key) { return endTimer(ctx, key, 2147483); }

	public static void onEvent(Context ctx, String id) { AnalyticsFacade.logEventMap(id, null); }
    public static void onEvent(Context ctx, String id, String label) { AnalyticsFacade.logNormal(id, label); }
    public static void onEvent(Context ctx, String id, Map<String, String> params) { AnalyticsFacade.logEventMap(id, params == null ? null : new HashMap<String, Object>(params)); }
    public static void onEventValue(Context ctx, String id, Map<String, String> params, int value) { AnalyticsFacade.logUserEvent(id, value); }
}
