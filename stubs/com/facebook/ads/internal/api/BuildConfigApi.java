// Stand-in for Facebook Audience Network BuildConfigApi (SDK version reporting).
package com.facebook.ads.internal.api;

import android.content.Context;

public class BuildConfigApi {
    /**
     * Gives a fixed text here; Audience Network gives its SDK version name.
     */
    public static String getVersionName(Context context) {
        return "stub";
    }
}
