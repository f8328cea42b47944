package com.appsflyer.independent;

import crypto.StringDecoder;

import java.util.HashMap;

class EventParamMap extends HashMap<String, Object> {
  final AppsFlyerLib appsFlyerLib;

  EventParamMap(AppsFlyerLib lib) {
    super();
    appsFlyerLib = lib;
    put(StringDecoder.decode(new byte[]{}, ""),
        StringDecoder.decode(new byte[]{}, ""));
    put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
  }
}
