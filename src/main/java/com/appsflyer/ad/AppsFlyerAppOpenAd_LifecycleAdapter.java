package com.appsflyer.ad;

import app.crypto.XorCipher;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


public class AppsFlyerAppOpenAd_LifecycleAdapter implements GeneratedAdapter {
    final AppsFlyerAppOpenAd mReceiver;

    AppsFlyerAppOpenAd_LifecycleAdapter(AppsFlyerAppOpenAd appsFlyerAppOpenAd) {
        this.mReceiver = appsFlyerAppOpenAd;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (z) {
            return;
        }
        if (event != Lifecycle.Event.ON_START || (hasLogger && !methodCallsLogger.approveCall(XorCipher.xorToString(new byte[]{}, ""), 1))) {
        } else {
            this.mReceiver.onStart();
        }
    }
}
