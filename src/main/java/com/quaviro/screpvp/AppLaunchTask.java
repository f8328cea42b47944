/*
 * Runnable that opens a promoted app named by a PromoInfo through AppGlobals.activity. In the
 * cases listed below it never tries the installed app. Otherwise it launches the package when the
 * package manager returns a launch intent. Without one, it falls back to the promo URL, or to a
 * market intent when the URL is empty. Any exception from these calls is caught and dropped
 * silently.
 */
package com.quaviro.screpvp;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import core.AppGlobals;

import app.crypto.XorCipher;

import ad.bridge.AdBridge;


import model.PromoInfo;

final class AppLaunchTask implements Runnable {

    final PromoInfo info;

    AppLaunchTask(PromoInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // The own package, a special package and billing test builds never launch the target app directly.
            if (TextUtils.equals(info.getPackageName(), AppGlobals.activity.getPackageName())
                    || TextUtils.equals(AppGlobals.activity.getPackageName(), XorCipher.xorToString(new byte[]{}, ""))
                    || AdBridge.getInstance().isBillingTestPackName(App.instance)) {
                // An empty URL sends the user to a store page for the package instead;
                // buildMarketIntent can return null, and then nothing opens.
                if (TextUtils.isEmpty(info.getUrl())) {
                    Intent marketIntent = app.support.PackageHelper.buildMarketIntent(AppGlobals.activity, info.getPackageName(), false);
                    if (marketIntent != null) {
                        AppGlobals.activity.startActivity(marketIntent);
                    }
                } else {
                    // The intent action comes from XorCipher.xorToString, and the promo URL
                    // becomes the intent's data.
                    Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(info.getUrl()));
                    AppGlobals.activity.startActivity(intent);
                }
            } else {
                // Android returns null when the package is not installed or has no launcher
                // activity, which triggers the same URL or market fallback.
                Intent launchIntent = AppGlobals.activity.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
                if (launchIntent == null) {
                    if (TextUtils.isEmpty(info.getUrl())) {
                        Intent marketIntent = app.support.PackageHelper.buildMarketIntent(AppGlobals.activity, info.getPackageName(), false);
                        if (marketIntent != null) {
                            AppGlobals.activity.startActivity(marketIntent);
                        }
                    } else {
                        Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(info.getUrl()));
                        AppGlobals.activity.startActivity(intent);
                    }
                } else {
                    AppGlobals.activity.startActivity(launchIntent);
                }
            }
        } catch (Exception e) {
        }
    }
}
