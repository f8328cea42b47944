// Stands in for the IronSource 7 SDK's utilities (version reporting).
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {}

    public static String getSDKVersion() {
        // Fixed text here; the real SDK returns its own version.
        return "7.0.0";
    }
}
