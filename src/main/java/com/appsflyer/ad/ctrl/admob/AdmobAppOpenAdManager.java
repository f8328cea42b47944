/*
 * Keeps one app open ad controller for the process. initialize reads a unit id from the extras map
 * and, when the id is usable, replaces any existing controller with one built for that id.
 */
package com.appsflyer.ad.ctrl.admob;

import app.crypto.XorCipher;
import android.app.Application;
import android.text.TextUtils;

import java.util.Map;


/** Singleton that creates the app open ad controller from the given settings. */
public class AdmobAppOpenAdManager {
    private static AdmobAppOpenAdManager instance;

    private AdmobAppOpenAdManager() {
    }

    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    private AdmobAppOpenAd currentAd = null;

    public static AdmobAppOpenAdManager getInstance(){
        if (instance == null){
            instance = new AdmobAppOpenAdManager();
        }
        return instance;
    }

    public void initialize(Application application, Map<String, String> extras) {
        if (extras != null) {
            // A missing or empty value leaves the current controller untouched.
            String unitId = extras.get(XorCipher.xorToString(new byte[]{}, ""));

            if (!TextUtils.isEmpty(unitId)
                    && !TextUtils.equals(unitId, XorCipher.xorToString(new byte[]{}, ""))){
                // Recycling first stops the old controller from receiving lifecycle events, so two
                // controllers never react to the same foreground event.
                if (currentAd != null) {
                    currentAd.recycle();
                }
                currentAd = new AdmobAppOpenAd(application, unitId);
            }
        }
    }

}
