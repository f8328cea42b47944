package com.quaviro.screpvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.XorCipher;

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
    public void onInstallReferrerSetupFinished(int i) {
        if (i != 0) {
            if (i == 1) {
                Log.v(XorCipher.xorToString(new byte[]{}, ""),
                        XorCipher.xorToString(new byte[]{}, ""));
            } else if (i == 2) {
                Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            }
        } else {
            Log.v(XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""));
            try {
                ReferrerDetails installReferrer = tracker.referrerClient.getInstallReferrer();
                if (installReferrer.getInstallBeginTimestampSeconds() > 0
                        || installReferrer.getReferrerClickTimestampSeconds() > 0) {
                    String installReferrer2 = installReferrer.getInstallReferrer();
                    Log.v(XorCipher.xorToString(new byte[]{}, ""),
                            XorCipher.xorToString(new byte[]{}, "") + installReferrer2);
                    if (!TextUtils.isEmpty(installReferrer2)) {
                        tracker.handleReferrer(context.getApplicationContext(), installReferrer2);
                        InstallReferrerTracker.installHandled = true;
                    }
                }
            } catch (Exception e) {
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

        if (!InstallReferrerTracker.installHandled && InstallReferrerTracker.retryCount < 100) {
            InstallReferrerTracker.retryCount++;
            tracker.init(context.getApplicationContext());
        } else {
            InstallReferrerTracker.retryCount++;
            if (InstallReferrerTracker.retryCount < 120) {

                if (tracker.runnable == null) {
                    tracker.runnable = new ReferrerReconnectTask(this);
                }
                InstallReferrerTracker.handler.postDelayed(tracker.runnable, 3 * 60 * 1000);
            } else {
                if (tracker.runnable != null) {
                    InstallReferrerTracker.handler.removeCallbacks(tracker.runnable);
                    tracker.runnable = null;
                }
            }
        }

    }
}
