package com.appsflyer.independent;


import app.crypto.XorCipher;
import java.util.HashMap;

class EventParamMap extends HashMap<String, Object> {
  final AppsFlyerLib appsFlyerLib;

  EventParamMap(AppsFlyerLib lib) {
    super();
    appsFlyerLib = lib;
    put(XorCipher.xorToString(new byte[]{}, ""),
        XorCipher.xorToString(new byte[]{}, ""));
    put(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }
}
