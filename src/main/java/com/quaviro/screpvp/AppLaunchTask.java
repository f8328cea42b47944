package com.quaviro.screpvp;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import core.ActivityHolder;

import app.crypto.XorCipher;

import ad.bridge.AdBridge;

import support.IntentUtils;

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
            if (TextUtils.equals(info.getPackageName(), ActivityHolder.activity.getPackageName())
                    || TextUtils.equals(ActivityHolder.activity.getPackageName(), XorCipher.xorToString(new byte[]{}, ""))
                    || AdBridge.getInstance().isBillingTestPackName(App.instance)) {
                if (TextUtils.isEmpty(info.getUrl())) {
                    Intent marketIntent = IntentUtils.getMarketIntent(ActivityHolder.activity, info.getPackageName(), false);
                    if (marketIntent != null) {
                        ActivityHolder.activity.startActivity(marketIntent);
                    }
                } else {
                    Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(info.getUrl()));
                    ActivityHolder.activity.startActivity(intent);
                }
            } else {
                Intent launchIntent = ActivityHolder.activity.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
                if (launchIntent == null) {
                    if (TextUtils.isEmpty(info.getUrl())) {
                        Intent marketIntent = IntentUtils.getMarketIntent(ActivityHolder.activity, info.getPackageName(), false);
                        if (marketIntent != null) {
                            ActivityHolder.activity.startActivity(marketIntent);
                        }
                    } else {
                        Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(info.getUrl()));
                        ActivityHolder.activity.startActivity(intent);
                    }
                } else {
                    ActivityHolder.activity.startActivity(launchIntent);
                }
            }
        } catch (Exception e) {
        }
    }
}
