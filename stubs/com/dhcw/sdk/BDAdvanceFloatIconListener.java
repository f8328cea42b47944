// Stand-in for the dhcw BDAdvance ad SDK: float icon callbacks.
package com.dhcw.sdk;

public interface BDAdvanceFloatIconListener {
    void onAdShow();

    void onActivityClosed();

    void onAdClicked();

    void onAdFailed(int code, String message);

    void onDeeplinkCallback(boolean success);
}
