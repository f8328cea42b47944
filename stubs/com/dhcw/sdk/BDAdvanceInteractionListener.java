// Stand-in for the dhcw BDAdvance ad SDK: interaction (interstitial) callbacks.
package com.dhcw.sdk;

public interface BDAdvanceInteractionListener {
    void onAdSuccess();

    void onAdFailed(int code, String message);

    void onAdClicked();

    void onAdShow();

    void onAdClose();

    void onDeeplinkCallback(boolean success);
}
