// Stand-in for the Fenreria ad SDK: rewarded video per unit id; loads and plays at once, no network.
package com.fenreria.sdk.rewardedvideo;

import android.os.Handler;
import android.os.Looper;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedVideoAd implements FenreriaAd {
    private static final Map<String, RewardedVideoAd> ads = new HashMap<>();
    private final String unitId;
    private RewardedVideoListener listener;
    private boolean ready;

    private RewardedVideoAd(String unitId) {
        this.unitId = unitId;
    }

    public static RewardedVideoAd getInstance(String unitId) {
        RewardedVideoAd ad = ads.get(unitId);
        if (ad == null) {
            ad = new RewardedVideoAd(unitId);
            ads.put(unitId, ad);
        }
        return ad;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onRewardedAdLoadSuccess(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                listener.onRewardedAdShowError(this, new AdError(-1, "ad not ready"));
                return;
            }
            listener.onRewardedAdShowed(this);
            listener.onRewardedAdCompleted(this);
            listener.onRewardedAdClosed(this);
        });
    }
}
