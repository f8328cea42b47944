package com.appsflyer.independent;

import gspace.GSpaceCallback;

class GSpaceAdForwarder implements GSpaceCallback {
  final AppsFlyerLib appsFlyerLib;

  GSpaceAdForwarder(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onAdRewarded(String data) {
    if (appsFlyerLib.gSpaceAdListener != null) {
      appsFlyerLib.gSpaceAdListener.onAdRewarded(data);
    }
  }
}
