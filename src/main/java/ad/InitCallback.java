/*
 * Receives the ad SDK's initialization result and records it on the shared AdManager. On success
 * it marks the manager initialized and at once starts preloading one interstitial and one rewarded
 * ad; on error it only clears the flag.
 */
package ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.dhcw.sdk.BDInitListener;


/**
 * SDK 初始化回调
 */
class InitCallback implements BDInitListener {
    final AdManager controller;

    InitCallback(AdManager mgr) {
        this.controller = mgr;
    }

    @Override
    public void onSuccess() {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        controller.initialized = true;
        controller.loadInteractionAd();
        controller.loadRewardAd();
    }

    @Override
    public void onError(int code, String msg) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        controller.initialized = false;
    }
}
