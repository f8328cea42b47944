// Stand-in for the Adjust SDK v4 entry point: keeps the config and the events tracked after onCreate; no network.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && event != null && event.eventToken != null) {
            trackedEvents.add(event);
        }
    }

    /** The device id the Adjust server assigns; none without a server. */
    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static String getSdkVersion() {
        return "android4-stub";
    }
}
