package com.appsflyer.ad.ctrl.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class AdmobAppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final AdmobAppOpenAd owner;

    AdmobAppOpenAdLoadCallback(AdmobAppOpenAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        owner.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
    }
}
