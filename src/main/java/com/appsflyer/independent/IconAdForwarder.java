package com.appsflyer.independent;

import events.AdEventSink;

class IconAdForwarder implements AdEventSink {
  final AppsFlyerLib appsFlyerLib;

  IconAdForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdRewarded(String data) {
    if (appsFlyerLib.iconAdListener != null) {
      appsFlyerLib.iconAdListener.onAdRewarded(data);
    }
  }

  @Override
  public void onAdClicked(String data) {
    if (appsFlyerLib.iconAdListener != null) {
      appsFlyerLib.iconAdListener.onAdClicked(data);
    }
  }

  @Override
  public void onAdShow(String data) {
    if (appsFlyerLib.iconAdListener != null) {
      appsFlyerLib.iconAdListener.onAdShow(data);
    }
  }

  @Override
  public void onAdLoaded(String data) {
    if (appsFlyerLib.iconAdListener != null) {
      appsFlyerLib.iconAdListener.onAdLoaded(data);
    }
  }
}
