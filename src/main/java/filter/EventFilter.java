/*
 * Singleton whose two checks return true for any key, value, event or parameters, null included.
 */
package filter;

import java.util.Map;

/**
 * Decides whether an event is sent; every event passes
 */
public class EventFilter {
    private static final EventFilter instance = new EventFilter();

    public static EventFilter getInstance() {
        return instance;
    }

    public boolean allowValue(String key, String value) {
        return true;
    }

    public boolean allowEvent(String event, Map<String, Object> params) {
        return true;
    }
}
