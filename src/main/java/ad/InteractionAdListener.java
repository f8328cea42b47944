/*
 * Relays interstitial ad events from the SDK to the manager's optional interactionListener while
 * keeping the manager's interactionLoading, interactionReady and interactionLoaded flags in step.
 * A successful load marks the ad ready, and showing it consumes that readiness and sets loaded.
 * Closing it resets all three flags and calls loadInteractionAd so another ad is fetched. Clicks,
 * shows and closes are also reported through logAd with the interstitial slot id.
 */
package ad;

import app.crypto.XorCipher;
import android.util.Log;

import com.dhcw.sdk.BDAdvanceInteractionListener;


/**
 * 插屏广告监听
 */
class InteractionAdListener implements BDAdvanceInteractionListener {
    final AdManager controller;

    InteractionAdListener(AdManager mgr) {
        this.controller = mgr;
    }

    @Override
    public void onAdClicked() {
        // Each forward to interactionListener is null-checked because the manager may have no
        // listener registered.
        if (controller.interactionListener != null) controller.interactionListener.onAdClicked();
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.interactionSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.interactionSlotId);
    }

    @Override
    public void onAdClose() {
        if (controller.interactionListener != null) controller.interactionListener.onAdClose();
        // The flags are cleared before loadInteractionAd runs, so the new load starts from a
        // not-loading, not-ready state.
        controller.interactionLoading = false;
        controller.interactionLoaded = false;
        controller.interactionReady = false;
        controller.loadInteractionAd(); // 自动预加载下一个
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.interactionSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.interactionSlotId);
    }

    @Override
    public void onAdSuccess() {
        controller.interactionLoading = false;
        controller.interactionReady = true;
        if (controller.interactionListener != null) controller.interactionListener.onAdSuccess();
    }

    @Override
    public void onAdShow() {
        controller.interactionLoaded = true;
        // Readiness is dropped on show; it returns only when a later load reaches onAdSuccess.
        controller.interactionReady = false;
        if (controller.interactionListener != null) controller.interactionListener.onAdShow();
        controller.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                controller.interactionSlotId, XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                0.0, "", "", XorCipher.xorToString(new byte[]{}, ""), controller.interactionSlotId);
    }

    @Override
    public void onAdFailed(int code, String message) {
        // A failure only clears loading and ready. It starts no reload and, unlike the reward
        // listener, does not notify interactionListener.
        controller.interactionLoading = false;
        controller.interactionReady = false;
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + code + XorCipher.xorToString(new byte[]{}, "") + message);
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
    }
}
