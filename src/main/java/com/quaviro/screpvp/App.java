package com.quaviro.screpvp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import app.crypto.XorCipher;

import com.google.gson.Gson;

import app.support.Logger;
import app.support.SystemUtils;
import ad.bridge.AdBridge;

/**
 * Main application class with integrated lifecycle management
 */
public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    public static App instance;
    private static Gson gson = new Gson();
    public static Gson getGson(){
        return gson;
    }

    public static String UID = "";
    public static String INVITE_CODE = "";
    public static boolean idfaFetched = false;

    private ActivityListener mLifeCycleListenerFlavor = new DefaultActivityListener();

    private void fetchIDFA() {
        new FetchIdfaThread(this).start();
    }

    private void fixGMSException() {
        try {
            handleGMSException();
        } catch (Exception e) {
            // Silent catch
        }
    }

    private void handleGMSException() {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new GmsExceptionHandler(this, defaultHandler));
    }

    final boolean isGMSException(Thread thread, Throwable throwable) {
        return throwable != null
                && thread.getId() != 1
                && throwable.getStackTrace() != null
                && throwable.getStackTrace().length > 0
                && throwable.getStackTrace()[0].toString().contains(XorCipher.xorToString(new byte[]{}, ""))
                && throwable.getMessage() != null
                && throwable.getMessage().contains(XorCipher.xorToString(new byte[]{}, ""));
    }

    // Lifecycle callback delegation for flavor-specific implementations
    @Override
    public void onActivityPaused(Activity activity) {
        mLifeCycleListenerFlavor.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mLifeCycleListenerFlavor.onActivityResumed(activity);
    }

    // Empty lifecycle callbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Initialize platform SDKs
        Logger.init(XorCipher.xorToString(new byte[]{}, ""),  BuildConfig.DEBUG);

        if (!PackageHelper.isMainProcess(this)) {
            return;
        }

        // Fix GMS exception
        fixGMSException();

        // Initialize flavor-specific lifecycle listener
        mLifeCycleListenerFlavor.onAppInit(this);

        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(this);
        SystemUtils.enableReflectionBypass();
        fetchIDFA();
        InstallReferrerTracker.getInstance().init(this);
        AdBridge.getInstance().initSdk(this);
    }
}
