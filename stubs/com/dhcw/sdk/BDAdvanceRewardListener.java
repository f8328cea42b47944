// Stand-in for the dhcw BDAdvance ad SDK: rewarded video callbacks.
package com.dhcw.sdk;

public interface BDAdvanceRewardListener {
    void onAdLoad();

    void onAdFailed(int code, String message);

    void onAdClicked();

    void onAdShow();

    void onReward();

    void onPlayCompleted();

    void onAdClose();

    void onDeeplinkCallback(boolean success);
}
