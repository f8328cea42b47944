/*
 * Static access point for ad code: each getter forwards to SdkContext for the current activity,
 * application, shared Handler, event logger and first-launch flag, while isDebug reads the app's
 * own debuggable bit.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.independent.SdkContext;

public class AdContext {
    public static Activity getActivity() {
        return SdkContext.getActivity();
    }

    public static boolean isFirstLaunchToday() {
        return SdkContext.isFirstLaunchToday();
    }

    public static com.facebook.appevents.AppEventsLogger getAppEventsLogger() {
        return SdkContext.getAppEventsLogger();
    }

    public static Application getContext() {
        return SdkContext.getContext();
    }

    public static Handler getHandler() {
        return SdkContext.getHandler();
    }

    public static boolean isDebug(Context context) {
        // Masks only the FLAG_DEBUGGABLE bit, so no other flags set in ApplicationInfo affect the
        // result.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
