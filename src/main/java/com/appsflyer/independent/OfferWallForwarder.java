package com.appsflyer.independent;

import offerwall.OfferWallCallback;

class OfferWallForwarder implements OfferWallCallback {
  final AppsFlyerLib appsFlyerLib;

  OfferWallForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdRewarded(String data) {
    if (appsFlyerLib.offerWallCallBackListener != null) {
      appsFlyerLib.offerWallCallBackListener.onAdRewarded(data);
    }
  }
}
