/*
 * Keeps one shared instance whose onEvent logs each revenue JSON at verbose level. Events that
 * arrive before init has been called are dropped.
 */
package app.init;

import android.util.Log;

/**
 * Last step of the SDK start; receives every ad-revenue JSON after it
 */
public class AppInitHelper {
    private static final AppInitHelper instance = new AppInitHelper();
    private boolean initialized;

    public static AppInitHelper getInstance() {
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public void onEvent(String revenueJson) {
        if (initialized) {
            Log.v("AppInitHelper", revenueJson);
        }
    }
}
