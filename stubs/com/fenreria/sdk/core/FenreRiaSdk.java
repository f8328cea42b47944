// Stand-in for the Fenreria ad SDK: SDK entry; init finishes at once, no network.
package com.fenreria.sdk.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class FenreRiaSdk {
    public static void initialize(Application app, SdkConfiguration config, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
