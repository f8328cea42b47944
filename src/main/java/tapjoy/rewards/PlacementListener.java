/*
 * Follows one placement request started by TapjoyManager.showAd. A request success or failure
 * clears the loading indicator, content is shown as soon as it is ready, its display is reported
 * to analytics, and dismissing it schedules a balance refresh on the shared main-thread handler.
 * Click, purchase and reward-request events are only logged.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;


class PlacementListener implements TJPlacementListener {
    final TapjoyManager manager;

    PlacementListener(TapjoyManager manager) {
        this.manager = manager;
    }

    @Override public void onClick(TJPlacement placement) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + placement.getName());
    }

    @Override public void onContentDismiss(TJPlacement placement) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
        // Waits 3500 ms before re-reading the balance with the manager's shared runnable, so the
        // balance is queried again only after the content has closed.
        TapjoyManager.handler.postDelayed(manager.balanceRunnable, 3500L);
    }

    @Override public void onContentReady(TJPlacement placement) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + placement.getName());
        // Content may also be shown from onRequestSuccess; both paths check isContentReady before
        // calling showContent.
        if (placement.isContentReady()) placement.showContent();
    }

    @Override public void onContentShow(TJPlacement placement) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + placement.getName());
        manager.logAd(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), manager.placementName, XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), 0.0, "", "", XorCipher.xorToString(new byte[0], ""), manager.placementName);
    }

    @Override public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
    }

    @Override public void onRequestFailure(TJPlacement placement, TJError error) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + error.code + XorCipher.xorToString(new byte[0], "") + error.message);
        // Clears the loading indicator that showAd may have shown, since no content will follow
        // this failure.
        manager.hideLoading();
    }

    @Override public void onRequestSuccess(TJPlacement placement) {
        // Hidden before the readiness check, so the indicator goes away whether or not content is
        // shown now.
        manager.hideLoading();
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + placement.isContentReady());
        if (placement.isContentReady()) placement.showContent();
    }

    @Override public void onRewardRequest(TJPlacement placement, TJActionRequest request, String productId, int amount) {
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
    }
}
