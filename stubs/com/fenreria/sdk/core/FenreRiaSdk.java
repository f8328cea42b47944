// Stand-in for the Fenreria ad SDK: SDK entry; init finishes at once, no network.
package com.fenreria.sdk.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class FenreRiaSdk {
    private static SdkConfiguration configuration;

    public static void initialize(Application app, SdkConfiguration config, SdkInitializationListener listener) {
        configuration = config;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
