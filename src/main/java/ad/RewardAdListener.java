/*
 * Tracks one rewarded video ad for the shared AdManager. SDK callbacks update rewardLoading,
 * rewardReady and rewardLoaded, and most are forwarded to the optional rewardListener. onAdLoad
 * marks the ad ready, onAdShow consumes that readiness, and onAdClose resets every flag and calls
 * loadRewardAd to fetch the next ad. Clicks, rewards, shows and closes are also passed to logAd
 * with the reward slot id.
 */
package ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.dhcw.sdk.BDAdvanceRewardListener;


/**
 * 激励视频广告监听
 */
class RewardAdListener implements BDAdvanceRewardListener {
    final AdManager controller;

    RewardAdListener(AdManager mgr) {
        this.controller = mgr;
    }

    @Override
    public void onAdClicked() {
        if (controller.rewardListener != null) controller.rewardListener.onAdClicked();
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.rewardSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.rewardSlotId);
    }

    @Override
    public void onAdClose() {
        // All three flags are reset before the listener runs and before loadRewardAd. A listener
        // that reads them therefore sees no ad available, and the reload begins from a cleared
        // state.
        controller.rewardLoaded = false;
        controller.rewardLoading = false;
        controller.rewardReady = false;
        if (controller.rewardListener != null) controller.rewardListener.onAdClose();
        controller.loadRewardAd(); // 自动预加载下一个
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.rewardSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.rewardSlotId);
    }

    @Override
    public void onReward() {
        // The reward is forwarded and logged here. Completed playback arrives separately in
        // onPlayCompleted, which is not logged.
        if (controller.rewardListener != null) controller.rewardListener.onReward();
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.rewardSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.rewardSlotId);
    }

    @Override
    public void onAdShow() {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        // Showing sets loaded and clears ready, so the same ad cannot be reported ready twice.
        controller.rewardLoaded = true;
        controller.rewardLoading = false;
        controller.rewardReady = false;
        if (controller.rewardListener != null) controller.rewardListener.onAdShow();
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.rewardSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.rewardSlotId);
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
    }

    @Override
    public void onAdFailed(int code, String message) {
        // Unlike the interstitial listener, a failure is passed on to rewardListener with its code
        // and message. No reload is attempted here.
        controller.rewardLoading = false;
        controller.rewardReady = false;
        if (controller.rewardListener != null) controller.rewardListener.onAdFailed(code, message);
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + code + XorCipher.xorToString(new byte[]{}, "") + message);
    }

    @Override
    public void onAdLoad() {
        // Only readiness is set, and the listener is not told. rewardLoading stays as it was until
        // a show, close, failure or completed playback clears it.
        controller.rewardReady = true;
    }

    @Override
    public void onPlayCompleted() {
        // Completed playback clears loading again before notifying the listener.
        controller.rewardLoading = false;
        if (controller.rewardListener != null) controller.rewardListener.onPlayCompleted();
    }
}
