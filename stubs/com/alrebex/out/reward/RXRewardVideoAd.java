// Stand-in for the RX ad SDK: a loaded rewarded video; plays at once on the main looper, no network.
package com.alrebex.out.reward;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public class RXRewardVideoAd {
    private final RXAdInfo info;
    private RXRewardVideoEventListener listener;
    private boolean ready = true;

    public RXRewardVideoAd(RXAdInfo info) {
        this.info = info;
    }

    public void setRewardVideoEventListener(RXRewardVideoEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                listener.onAdShowFail(info, new RXError("ad already shown"));
                return;
            }
            listener.onAdShow(info);
            listener.onRewarded(info);
            listener.onAdClose(info);
        });
    }
}
