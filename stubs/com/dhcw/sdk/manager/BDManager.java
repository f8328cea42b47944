// Stand-in for the dhcw BDAdvance ad SDK: SDK manager; init succeeds at once, no network.
package com.dhcw.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dhcw.sdk.BDInitListener;

public class BDManager {
    private static final BDManager instance = new BDManager();
    private boolean inited;

    public static BDManager getStance() {
        return instance;
    }

    public boolean issInit() {
        return inited;
    }

    public void init(Context context, String appId, BDInitListener listener) {
        inited = true;
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    // no ad server here to tell the user data to
    public void bindUserData(Context context, String appId, String userData) {
    }
}
