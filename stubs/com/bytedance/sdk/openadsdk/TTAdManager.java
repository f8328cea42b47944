// Stand-in for the Pangle SDK ad manager (SDK version reporting only).
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    /**
     * Gives a fixed text here; Pangle gives its SDK version.
     */
    public String getSDKVersion() {
        return "stub";
    }
}
