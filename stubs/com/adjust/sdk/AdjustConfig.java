// Stand-in for Adjust SDK v4 AdjustConfig: with no Adjust server, its settings have nothing to configure.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    /**
     * Token and environment go unchecked; Adjust validates both.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel level) {
    }

    // No server, so no attribution ever arrives to report.
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }
}
