// Stands in for the IronSource 7 SDK (offerwall): ready at once after init with a key, no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.Arrays;

public final class IronSource {
    public enum AD_UNIT { OFFERWALL }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OfferwallListener offerwallListener;
    private static boolean offerwallAvailable;

    private IronSource() {}

    // There is no server here to tell the user id to.
    public static void setUserId(String userId) {}

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        boolean ok = activity != null && !TextUtils.isEmpty(appKey)
                && Arrays.asList(adUnits).contains(AD_UNIT.OFFERWALL);
        handler.post(() -> {
            offerwallAvailable = ok;
            if (offerwallListener != null) offerwallListener.onOfferwallAvailable(ok);
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    // Opens the offerwall; the user then closes it without completing an offer.
    public static void showOfferwall() {
        handler.post(() -> {
            if (offerwallListener == null) return;
            if (!offerwallAvailable) {
                offerwallListener.onOfferwallShowFailed(new IronSourceError("Offerwall is not available"));
                return;
            }
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        });
    }
}
