package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;


class BannerAdViewListener implements MaxAdViewAdListener {
    final BannerAdManager owner;

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    BannerAdViewListener(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoaded("");
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdShow("");
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked("");
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClosed("");
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        this.owner.loadFailed = true;
        Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoadFailed("");
        }
    }
}
