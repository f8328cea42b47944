/*
 * Counts session starts in a process-wide singleton and reports a tracking event only on the first
 * one.
 */
package app.attribution;

import app.crypto.XorCipher;
import ads3.AttributionTracker;


public class SessionCounter {
    private long count = 0;
    private static final SessionCounter INSTANCE = new SessionCounter();
    private SessionCounter() {
    }
    public static SessionCounter getInstance() {
        return INSTANCE;
    }
    public void onSessionStart() {
        // The event fires only when count reaches exactly 1, and later calls only increment it.
        // The count is not persisted, so it starts from zero in each process.
        count++;
        if (count == 1) {
            String eventName = XorCipher.xorToString(new byte[]{}, "");
            AttributionTracker.trackEventWithoutRevenue(eventName);
        }
    }
}
