package com.appsflyer.ad;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import strings.StringDecoder;
import ads.rewarded.AdEventTracker;

class AppOpenAdListener implements MaxAdListener {
    final AppsFlyerAppOpenAd owner;

    AppOpenAdListener(AppsFlyerAppOpenAd appsFlyerAppOpenAd) {
        this.owner = appsFlyerAppOpenAd;
    }

    public void onAdLoaded(MaxAd maxAd) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    public void onAdDisplayed(MaxAd maxAd) {
        AppsFlyerAppOpenAd.isShowingAd = true;
        AdEventTracker.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    public void onAdHidden(MaxAd maxAd) {
        AppsFlyerAppOpenAd.isShowingAd = false;
        this.owner.fetchAd();
    }

    public void onAdClicked(MaxAd maxAd) {
        AdEventTracker.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    public void onAdLoadFailed(String str, MaxError maxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getCode() + StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
    }

    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getCode() + StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        this.owner.fetchAd();
    }
}
