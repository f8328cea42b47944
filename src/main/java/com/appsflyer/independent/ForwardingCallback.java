package com.appsflyer.independent;

import com.appsflyer.ad.AdEventCallback;

import app.analytics.RevenueTracker;
import app.init.AppInitHelper;

class ForwardingCallback implements AdEventCallback {
  final AppsFlyerLib appsFlyerLib;

  ForwardingCallback(AppsFlyerLib lib) {
    appsFlyerLib = lib;
  }

  @Override
  public void onEvent(String event) {
    RevenueTracker.getInstance().onRevenueEvent(event);
    AppInitHelper.getInstance().onEvent(event);
  }
}
