/*
 * Runnable that has the AdsFacade singleton show a rewarded ad, or its fallback, for the stored
 * placement id.
 */
package com.appsflyer.independent;

import com.appsflyer.ad.AdsFacade;

class ShowRewardedTask implements Runnable {
  final AppsFlyerLib appsFlyerLib;
  final String placementId;

  ShowRewardedTask(AppsFlyerLib lib, String placementId) {
    appsFlyerLib = lib;
    this.placementId = placementId;
  }

  @Override
  public void run() {
    AdsFacade.getInstance().showRewardedOrFallback(placementId);
  }
}
