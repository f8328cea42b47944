/*
 * A background thread looks up the Google Play advertising id and stores it through SystemUtils
 * when it is non-empty. It then marks App.idfaFetched and reports success as an event string.
 */
package com.quaviro.screpvp;

import android.text.TextUtils;
import android.util.Log;

import app.crypto.XorCipher;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.support.EventTimer;
import app.support.EventNames;
import app.support.SystemUtils;

/**
 * A separate thread is needed because AdvertisingIdClient.getAdvertisingIdInfo blocks and must not
 * run on the main thread.
 */
class FetchIdfaThread extends Thread {
    final App app;
    FetchIdfaThread(App app) {
        super();
        this.app = app;
    }

    @Override
    public void run() {
        // Stays false if the lookup throws or returns an empty id, so the event records "false" in
        // both cases.
        boolean success = false;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app);
            String adId = adInfo.getId();
            if (!TextUtils.isEmpty(adId)) {
                SystemUtils.setString(app, XorCipher.xorToString(new byte[]{},""), adId);
                success = true;
            }
            Log.d(XorCipher.xorToString(new byte[]{},""), adId);
        } catch (Exception e) {
        }
        // Set after the try block, so it becomes true whether the lookup succeeded, failed or
        // threw.
        App.idfaFetched = true;
        EventTimer.onEvent(App.instance, EventNames.ADVERTISING_ID_RESULT, success + "");
    }
}
