package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.rewarded.AdEventTracker;

class AppOpenAdListener implements MaxAdListener {
    final AppsFlyerAppOpenAd owner;

    AppOpenAdListener(AppsFlyerAppOpenAd appsFlyerAppOpenAd) {
        this.owner = appsFlyerAppOpenAd;
    }

    public void onAdLoaded(MaxAd maxAd) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }

    public void onAdDisplayed(MaxAd maxAd) {
        AppsFlyerAppOpenAd.isShowingAd = true;
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    public void onAdHidden(MaxAd maxAd) {
        AppsFlyerAppOpenAd.isShowingAd = false;
        this.owner.fetchAd();
    }

    public void onAdClicked(MaxAd maxAd) {
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + maxError.getCode() + XorCipher.xorToString(new byte[]{}, "") + maxError.getMessage());
    }

    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + maxError.getCode() + XorCipher.xorToString(new byte[]{}, "") + maxError.getMessage());
        this.owner.fetchAd();
    }
}
