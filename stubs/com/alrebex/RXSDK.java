// Stand-in for the RX ad SDK entry (a Kotlin object); init succeeds at once, no network.
package com.alrebex;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.out.RXSdkAd;

public final class RXSDK {
    public static final RXSDK INSTANCE = new RXSDK();
    private RXSDK() {
    }

    public void init(String appKey, RXSDKInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSDKInitSuccess);
    }

    public RXSdkAd createRXSdkAd() {
        return new RXSdkAd();
    }

    public interface RXSDKInitListener {
        void onSDKInitSuccess();

        void onSDKInitFailure(RXError error);
    }
}
