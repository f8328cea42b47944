package ad;

import android.util.Log;

import com.dhcw.sdk.BDInitListener;

import util.StringCodec;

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
        Log.v(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        controller.initialized = true;
        controller.loadInteractionAd();
        controller.loadRewardAd();
    }

    @Override
    public void onError(int code, String msg) {
        Log.v(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        controller.initialized = false;
    }
}
