package com.appsflyer.independent;

import com.appsflyer.ad.AdEventListener;

class InterstitialAdForwarder implements AdEventListener {
  final AppsFlyerLib appsFlyerLib;

  InterstitialAdForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdClicked(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdClicked(unitId);
    }
  }

  @Override
  public void onAdClosed(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdClosed(unitId);
    }
  }

  @Override
  public void onAdLoadFailed(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdLoadFailed(unitId);
    }
  }

  @Override
  public void onAdLoaded(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdLoaded(unitId);
    }
  }

  @Override
  public void onAdRewarded(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdRewarded(unitId);
    }
  }

  @Override
  public void onAdShow(String unitId) {
    if (appsFlyerLib.interstitialAdListener != null) {
      appsFlyerLib.interstitialAdListener.onAdShow(unitId);
    }
  }
}
