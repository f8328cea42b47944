// Stand-in for the Pangle SDK entry point (SDK version reporting only).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
