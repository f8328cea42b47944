// Stand-in for the Adjust SDK v4 entry point: keeps the config and the events tracked after onCreate; no network.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        // Only a non-null token is checked; Adjust also drops an event whose token is not six
        // characters.
        if (config != null && event != null && event.eventToken != null) {
            trackedEvents.add(event);
        }
    }

    /** The device id the Adjust server assigns; none without a server. */
    public static String getAdid() {
        return null;
    }

    /** The attribution the Adjust server sends; none without a server. */
    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static String getSdkVersion() {
        return "android4-stub";
    }
}
