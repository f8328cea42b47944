// Stands in for the Tapjoy 12 SDK (offerwall): connects at once when given a key, no network.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Hashtable;

public final class Tapjoy {
    static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean connected;

    private Tapjoy() {}

    public static String getVersion() {
        // Fixed text here; the real SDK returns its own version.
        return "12.0.0";
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                                  TJConnectListener listener) {
        boolean ok = context != null && !TextUtils.isEmpty(sdkKey);
        handler.post(() -> {
            connected = ok;
            if (listener == null) return;
            if (ok) listener.onConnectSuccess();
            else listener.onConnectFailure();
        });
        return ok;
    }

    public static boolean isConnected() {
        return connected;
    }

    // There is no server here to tell the user id to.
    public static void setUserID(String id) {}

    public static void setUserID(String id, TJSetUserIDListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(id)) listener.onSetUserIDFailure("empty user id");
            else listener.onSetUserIDSuccess();
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    // No offer can be completed offline, so the balance is 0 and nothing is ever earned.
    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        handler.post(() -> {
            if (connected) listener.onGetCurrencyBalanceResponse("", 0);
            else listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
        });
    }

    /**
     * The listener is dropped here; the real SDK calls it when currency is earned.
     */
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {}
}
