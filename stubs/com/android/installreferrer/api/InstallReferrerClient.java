// Stand-in for the Play Install Referrer client: answers, on the main looper, from the referrer string the device holds (set by setDeviceReferrer).
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static ReferrerDetails deviceReferrer;
    private boolean connected;

    /** What the device's store holds for this install; null when it holds none. */
    public static void setDeviceReferrer(String referrer, long clickSeconds, long installBeginSeconds) {
        deviceReferrer = referrer == null ? null : new ReferrerDetails(referrer, clickSeconds, installBeginSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = deviceReferrer != null;
                listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK
                        : InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        });
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        // Throws RemoteException when not connected; Play's client throws IllegalStateException
        // instead.
        if (!connected) {
            throw new RemoteException("not connected");
        }
        return deviceReferrer;
    }
}
