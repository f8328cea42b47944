// Stand-in for the Chartboost SDK (version reporting only).
package com.chartboost.sdk;

public class Chartboost {
    /**
     * Gives a fixed text here; Chartboost gives its SDK version.
     */
    public static String getSDKVersion() {
        return "stub";
    }
}
