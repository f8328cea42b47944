package app.attribution;

import ads3.AttributionTracker;

import crypto.StringDecoder;

public class SessionCounter {
    private long count = 0;
    private static final SessionCounter INSTANCE = new SessionCounter();
    private SessionCounter() {
    }
    public static SessionCounter getInstance() {
        return INSTANCE;
    }
    public void onSessionStart() {
        count++;
        if (count == 1) {
            String eventName = StringDecoder.decode(new byte[]{}, "");
            AttributionTracker.trackEventWithoutRevenue(eventName);
        }
    }
}
