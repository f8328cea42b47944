package com.appsflyer.independent;

import app.crypto.XorCipher;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

import app.attribution.Prefs;
import app.util2.AppHelper;

/**
 * Application context holder and configuration management
 */
public class SdkContext {
    private static final String TAG = XorCipher.xorToString(new byte[]{}, "");

    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application appContext;

    private static boolean firstLaunchToday = false;

    private static AppEventsLogger appEventsLogger = null;
    private static final Gson gson = new Gson();
    public static Gson getGson(){
        return gson;
    }


    private static void initAppEventsLogger(Context context) {
        String appId = AppHelper.getMetaData(context, XorCipher.xorToString(new byte[]{}, ""));
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + appId);
        if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, XorCipher.xorToString(new byte[]{}, ""))) {
            setAppEventsLogger(AppEventsLogger.newLogger(context));
        }
    }
    public static Activity getActivity(){
        return currentActivity;
    }
    public static boolean isFirstLaunchToday() {
        return firstLaunchToday;
    }

    // True when the stored launch time falls on an earlier day than now; then the stored time is updated
    private static boolean isNewDay() {
        long lastLaunchTime = Prefs.getLong(getContext(), XorCipher.xorToString(new byte[]{}, ""), 0L);
        long currentTime = System.currentTimeMillis();
        if ((int) (currentTime / 86400000) != (int) (lastLaunchTime / 86400000)) {
            Prefs.putLong(getContext(), XorCipher.xorToString(new byte[]{}, ""), currentTime);
            return true;
        }
        return false;
    }

    public static AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

    private static void setAppEventsLogger(AppEventsLogger logger) {
        appEventsLogger = logger;
    }

    public static void setContext(Application context) {
        appContext = context;
    }

    public static Application getContext() {
        return appContext;
    }

    public static Handler getHandler(){
        return HANDLER;
    }

    public static void init(Application context) {
        appContext = context;
        firstLaunchToday = isNewDay();
        initAppEventsLogger(appContext);
    }

    public static void setActivity(Activity activity){
        currentActivity = activity;
    }
}
