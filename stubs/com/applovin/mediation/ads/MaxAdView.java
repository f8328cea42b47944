// Stand-in for the AppLovin MAX banner: an empty view whose ad loads at once, on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Loads once with no refresh; a MAX banner reloads on its own while auto refresh is on.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void startAutoRefresh() {
        // the stand-in's banner never changes, so there is nothing to refresh
    }

    public void stopAutoRefresh() {
    }
}
