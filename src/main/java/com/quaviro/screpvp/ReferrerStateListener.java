/*
 * Receives InstallReferrerClient connection results for InstallReferrerTracker. On OK it reads the
 * referrer details and, when either timestamp is positive and the referrer is non-empty, passes it
 * to handleReferrer and sets installHandled. After every setup result the connection is ended. On
 * disconnect it reconnects through init while nothing was handled and retryCount is below 100,
 * otherwise it posts a ReferrerReconnectTask on the shared handler with a three-minute delay until
 * retryCount reaches 120.
 */
package com.quaviro.screpvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.XorCipher;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ReferrerStateListener implements InstallReferrerStateListener {
    final InstallReferrerTracker tracker;
    final Context context;

    ReferrerStateListener(InstallReferrerTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Of the failure codes, only SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED are logged; any
        // other failure falls straight through to endConnection.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                Log.v(XorCipher.xorToString(new byte[]{}, ""),
                        XorCipher.xorToString(new byte[]{}, ""));
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            }
        } else {
            Log.v(XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""));
            try {
                ReferrerDetails referrerDetails = tracker.referrerClient.getInstallReferrer();
                // When both timestamps are zero the details carry no install data, so nothing is
                // handled and installHandled stays false.
                if (referrerDetails.getInstallBeginTimestampSeconds() > 0
                        || referrerDetails.getReferrerClickTimestampSeconds() > 0) {
                    String referrer = referrerDetails.getInstallReferrer();
                    Log.v(XorCipher.xorToString(new byte[]{}, ""),
                            XorCipher.xorToString(new byte[]{}, "") + referrer);
                    if (!TextUtils.isEmpty(referrer)) {
                        tracker.handleReferrer(context.getApplicationContext(), referrer);
                        // Set only after a non-empty referrer was processed, which stops later
                        // disconnects from reconnecting through init.
                        InstallReferrerTracker.installHandled = true;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the details is printed and swallowed; the connection
                // is still ended below.
                e.printStackTrace();
            }
        }
        if (tracker.referrerClient != null) {
            tracker.referrerClient.endConnection();
        }

    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        if (tracker.referrerClient != null) {
            tracker.referrerClient.endConnection();
        }

        // Example: disconnects with retryCount 0 through 99 each call init; at 100, or once
        // installHandled is true, the else branch increments to 101 and schedules a delayed task,
        // continuing until the count reaches 120.
        if (!InstallReferrerTracker.installHandled && InstallReferrerTracker.retryCount < 100) {
            InstallReferrerTracker.retryCount++;
            tracker.init(context.getApplicationContext());
        } else {
            InstallReferrerTracker.retryCount++;
            if (InstallReferrerTracker.retryCount < 120) {

                // One task object is reused so that removeCallbacks below can cancel every pending
                // post of it.
                if (tracker.retryTask == null) {
                    tracker.retryTask = new ReferrerReconnectTask(this);
                }
                InstallReferrerTracker.handler.postDelayed(tracker.retryTask, 3 * 60 * 1000);
            } else {
                if (tracker.retryTask != null) {
                    // At the 120 limit any still-pending delayed task is cancelled and dropped.
                    InstallReferrerTracker.handler.removeCallbacks(tracker.retryTask);
                    tracker.retryTask = null;
                }
            }
        }

    }
}
