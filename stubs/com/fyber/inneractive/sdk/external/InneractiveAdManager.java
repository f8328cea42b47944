// Stand-in for the Fyber (DT Exchange) SDK (version reporting only).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /**
     * Gives a fixed text here; the Fyber SDK gives its version.
     */
    public static String getVersion() {
        return "stub";
    }
}
