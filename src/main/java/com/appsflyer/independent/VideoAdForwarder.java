package com.appsflyer.independent;

import com.appsflyer.ad.AdEventListener;
import ad.mediation.RetentionTracker;

class VideoAdForwarder implements AdEventListener {
  final AppsFlyerLib appsFlyerLib;

  VideoAdForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdClicked(String unitId) {
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdClicked(unitId);
    }
  }

  @Override
  public void onAdClosed(String unitId) {
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdClosed(unitId);
    }
  }

  @Override
  public void onAdLoadFailed(String unitId) {
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdLoadFailed(unitId);
    }
  }

  @Override
  public void onAdLoaded(String unitId) {
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdLoaded(unitId);
    }
  }

  @Override
  public void onAdRewarded(String unitId) {
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdRewarded(unitId);
    }
  }

  @Override
  public void onAdShow(String unitId) {
    RetentionTracker.getInstance().trackSession();
    if (appsFlyerLib.videoAdListener != null) {
      appsFlyerLib.videoAdListener.onAdShow(unitId);
    }
  }
}
