// Stand-in for the Unity Ads SDK (version reporting only).
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        // Fixed text here; the real SDK returns its version number.
        return "stub";
    }
}
