// Stand-in helper shared by the AppLovin MAX full-screen ads: loads at once and shows at once, on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    private final MaxAd ad;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        ad = new MaxAd(adUnitId, format);
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every load succeeds here; MAX can report onAdLoadFailed instead.
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, new MaxError(-24, "ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            onShown(ad);
            // Hidden at once; a MAX ad stays shown until the user closes it.
            listener.onAdHidden(ad);
        });
    }

    void onShown(MaxAd ad) {
    }
}
