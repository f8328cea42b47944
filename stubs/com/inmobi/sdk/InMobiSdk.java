// Stand-in for the InMobi SDK (version reporting only).
package com.inmobi.sdk;

public class InMobiSdk {
    /**
     * Gives a fixed text here; InMobi gives its SDK version.
     */
    public static String getVersion() {
        return "stub";
    }
}
