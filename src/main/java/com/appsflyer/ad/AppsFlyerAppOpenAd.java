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

    public AppsFlyerAppOpenAd updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(unitId, this.mUnitId)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return this;
        } else {
            this.mUnitId = unitId;
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            this.appOpenAd = null;
            return this;
        }
    }

    public AppsFlyerAppOpenAd setUnitId(String unitId) {
        this.mUnitId = unitId;
        return this;
    }

    public boolean isAdAvailable() {
        return this.appOpenAd != null && this.appOpenAd.isReady();
    }

    final void fetchAd() {
        if (this.myApplication == null || TextUtils.isEmpty(this.mUnitId) || TextUtils.equals(this.mUnitId, XorCipher.xorToString(new byte[]{}, "")) || isAdAvailable() || !AppLovinSdk.getInstance(this.myApplication).isInitialized()) {
            return;
        }
        if (this.appOpenAd == null) {
            this.appOpenAd = new MaxAppOpenAd(this.mUnitId, this.myApplication);
            this.appOpenAd.setListener(new AppOpenAdListener(this));
        }
        this.appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        if (this.myApplication != null && AppLovinSdk.getInstance(this.myApplication).isInitialized()) {
            if (isShowingAd || !isAdAvailable()) {
                fetchAd();
            } else {
                this.appOpenAd.showAd();
            }
        }
    }

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
        isShowingAd = false;
        INSTANCE = new AppsFlyerAppOpenAd();
    }
}
