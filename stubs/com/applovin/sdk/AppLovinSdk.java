// Stand-in for the AppLovin MAX SDK entry point (no network): initialising answers at once on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            INSTANCE.initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    // no mediation server here to tell the provider or the user to
    public void setMediationProvider(String mediationProvider) {
    }

    /**
     * Dropped here; MAX passes the id on, as in server-side reward callbacks.
     */
    public void setUserIdentifier(String userIdentifier) {
    }

    public void showMediationDebugger() {
        // the stand-in has no debugger screen
    }
}
