package com.appsflyer.independent;

import com.appsflyer.ad.AdEventListener;

class BannerAdForwarder implements AdEventListener {
  final AppsFlyerLib appsFlyerLib;

  BannerAdForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdClicked(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdClicked(unitId);
    }
  }

  @Override
  public void onAdClosed(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdClosed(unitId);
    }
  }

  @Override
  public void onAdLoadFailed(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdLoadFailed(unitId);
    }
  }

  @Override
  public void onAdLoaded(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdLoaded(unitId);
    }
  }

  @Override
  public void onAdRewarded(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdRewarded(unitId);
    }
  }

  @Override
  public void onAdShow(String unitId) {
    if (appsFlyerLib.bannerAdListener != null) {
      appsFlyerLib.bannerAdListener.onAdShow(unitId);
    }
  }
}
