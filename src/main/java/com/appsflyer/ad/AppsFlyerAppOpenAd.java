package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;


public class AppsFlyerAppOpenAd implements LifecycleObserver {
    private static AppsFlyerAppOpenAd INSTANCE;
    private static String TAG = "";
    private MaxAppOpenAd appOpenAd;
    private Application myApplication;
    private String mUnitId = "";

    static boolean isShowingAd;

    private AppsFlyerAppOpenAd() {
    }

    public static AppsFlyerAppOpenAd getInstance() {
        return INSTANCE;
    }

    public AppsFlyerAppOpenAd init(Application application) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.myApplication = application;
        return this;
    }

    public AppsFlyerAppOpenAd updateUnitId(String str) {
        if (TextUtils.isEmpty(str)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(str, this.mUnitId)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return this;
        } else {
            this.mUnitId = str;
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            this.appOpenAd = null;
            return this;
        }
    }

    public AppsFlyerAppOpenAd setUnitId(String str) {
        this.mUnitId = str;
        return this;
    }

    public boolean isAdAvailable() {
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        return maxAppOpenAd != null && maxAppOpenAd.isReady();
    }

    final void fetchAd() {
        if (this.myApplication == null || TextUtils.isEmpty(this.mUnitId) || TextUtils.equals(this.mUnitId, XorCipher.xorToString(new byte[]{}, "")) || isAdAvailable() || !AppLovinSdk.getInstance(this.myApplication).isInitialized()) {
            return;
        }
        if (this.appOpenAd == null) {
            MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(this.mUnitId, this.myApplication);
            this.appOpenAd = maxAppOpenAd;
            maxAppOpenAd.setListener(new AppOpenAdListener(this));
        }
        this.appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        Application application = this.myApplication;
        if (application != null && AppLovinSdk.getInstance(application).isInitialized()) {
            if (isShowingAd || !isAdAvailable()) {
                fetchAd();
            } else {
                this.appOpenAd.showAd();
            }
        }
    }

    static {
        String tag = XorCipher.xorToString(new byte[]{}, "");
        TAG = tag;
        isShowingAd = false;
        TAG = tag;
        INSTANCE = new AppsFlyerAppOpenAd();
    }
}
