package com.appsflyer.independent;

import com.appsflyer.ad.AdsFacade;

class OverlayClickListener implements Runnable {
  final AppsFlyerLib appsFlyerLib;
  final String data;

  OverlayClickListener(AppsFlyerLib lib, String data) {
    appsFlyerLib = lib;
    this.data = data;
  }

  @Override
  public void run() {
    AdsFacade.getInstance().showRewardedOrFallback(data);
  }
}
