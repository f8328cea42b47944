// Stand-in for the AdColony SDK (version reporting only).
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        // Fixed text, not an AdColony version.
        return "stub";
    }
}
