// Stand-in for the dhcw BDAdvance ad SDK: interaction (interstitial) ad; loads and shows at once, no network.
package com.dhcw.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BDAdvanceInteractionAd {
    private BDAdvanceInteractionListener listener;

    public BDAdvanceInteractionAd(Activity activity, String slotId) {
    }

    public void setBdAdvanceInteractionListener(BDAdvanceInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdSuccess());
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }
}
