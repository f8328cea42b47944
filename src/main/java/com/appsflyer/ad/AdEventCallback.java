package com.appsflyer.ad;

public interface AdEventCallback {
    void onEvent(String event);
}
