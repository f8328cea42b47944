/*
 * Fetches the install referrer and reports it. init opens an InstallReferrerClient connection
 * whose ReferrerStateListener calls back into handleReferrer, which logs and records selected
 * query parameters as an event, stores the referrer capped at 1024 characters, and hands it to a
 * pending ActivityState.stringCallback. The static installHandled, retryCount and handler, plus
 * retryTask, are shared with the listener's reconnect logic, and getInstance returns the single
 * instance.
 */
package com.quaviro.screpvp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.XorCipher;
import app.support.EventTimer;
import app.support.SystemUtils;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import state.ActivityState;

public class InstallReferrerTracker {
    public static String TAG = "";
    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }
    /**
     * Replaced on every init call; the listener reads it to fetch details and to end the
     * connection.
     */
    InstallReferrerClient referrerClient;
    /**
     * Set by the listener only after a non-empty referrer was handled; once true, disconnects no
     * longer reconnect through init.
     */
    static boolean installHandled = false;
    /**
     * Counts disconnects; the listener allows init reconnects while below 100 and delayed retries
     * while below 120.
     */
    static int retryCount = 0;

    /**
     * Created during class initialization with the no-argument constructor, so it binds to the
     * Looper of the thread that first loads this class, and that thread must have a Looper.
     */
    static final Handler handler = new Handler();
    Runnable retryTask = null;

    /**
     * The instance is built when this holder class is first initialized, on the first getInstance
     * call, and class initialization runs only once.
     */
    private static class SingletonHolder {
        private static final InstallReferrerTracker instance;
        static {
            instance = new InstallReferrerTracker();
        }

    }

    private InstallReferrerTracker() {}

    /**
     * Missing or empty parameters are skipped, so the map holds only keys that have a real value
     * in the referrer.
     */
    private void putQueryParam(Uri uri, String key, Map<String, String> params) {
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }

    }

    private void trackReferrerParams(Context context, String referrer) {
        // The referrer is appended to a fixed prefix and parsed as a Uri, so the five keys below
        // can be read with getQueryParameter.
        String referrerUrl = XorCipher.xorToString(new byte[]{}, "") + referrer;
        Uri uri = Uri.parse(referrerUrl);
        List<String> paramKeys = Arrays.asList(new String[]{XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, "")});
        // LinkedHashMap keeps the order of paramKeys in both the log lines and the event.
        LinkedHashMap<String, String> params = new LinkedHashMap();
        for (String key : paramKeys) {
            putQueryParam(uri, key, params);
        }
        for(Map.Entry<String,String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Log.v(InstallReferrerTracker.TAG, XorCipher.xorToString(new byte[]{}, "") + key
                    + XorCipher.xorToString(new byte[]{}, "") + value);
        }
        // The event is sent even when none of the keys were found and params is empty.
        EventTimer.onEvent(context, XorCipher.xorToString(new byte[]{}, ""), params);
    }

    /**
     * Tracking sees the full referrer; only the stored and callback copies are truncated, e.g. a
     * 1500-character referrer is stored as its first 1024 characters.
     */
    final void handleReferrer(Context context, String referrer) {
        this.trackReferrerParams(context, referrer);
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }
        SystemUtils.setString(context, XorCipher.xorToString(new byte[]{}, ""), referrer);
        if (ActivityState.stringCallback != null) {
            ActivityState.stringCallback.onString(referrer);
            // Cleared after use so a registered callback receives the referrer at most once.
            ActivityState.stringCallback = null;
        }
    }

    public static InstallReferrerTracker getInstance() {
        return InstallReferrerTracker.SingletonHolder.instance;
    }

    /**
     * A restricted context returns without connecting; otherwise each call builds a new client
     * using the application context.
     */
    public void init(Context context) {
        if (context.isRestricted()) {
            return;
        }
        this.referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        this.referrerClient.startConnection(new ReferrerStateListener(this, context));
    }

}
