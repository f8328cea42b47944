/*
 * Follows a content request started by TapjoyProvider.show. On success it clears the provider's
 * loading indicator and then shows the placement's content. On failure it clears the indicator and
 * logs the error. Other placement events, including purchase and reward requests, are only logged
 * or ignored.
 */
package offerwall;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import app.crypto.XorCipher;

class TapjoyPlacementCallback implements TJPlacementListener {
  TapjoyPlacementCallback(TapjoyProvider p) {
    provider = p;
  }

  @Override
  public void onClick(TJPlacement placement) {
  }

  @Override
  public void onContentDismiss(TJPlacement placement) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  @Override
  public void onContentReady(TJPlacement placement) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  @Override
  public void onContentShow(TJPlacement placement) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + placement.getName());
  }

  @Override
  public void onPurchaseRequest(TJPlacement placement, TJActionRequest request,
                                String productId) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  @Override
  public void onRequestFailure(TJPlacement placement, TJError error) {
    Log.d(XorCipher.xorToString(new byte[]{}, ""),
        XorCipher.xorToString(new byte[]{}, "") + error.message);
    // The indicator is also cleared on failure; otherwise the one shown in TapjoyProvider.show
    // would never go away.
    provider.hideLoading();
  }

  @Override
  public void onRequestSuccess(TJPlacement placement) {
    // The indicator is cleared before showContent, so it is gone by the time the content appears.
    provider.hideLoading();
    placement.showContent();
  }

  @Override
  public void onRewardRequest(TJPlacement placement, TJActionRequest request,
                              String productId, int quantity) {
    // A reward request is only logged; no currency is granted here.
    Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
  }

  /**
   * The provider whose loading indicator the request callbacks clear.
   */
  final TapjoyProvider provider;
}
