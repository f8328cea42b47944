/*
 * Receives the SKU-details reply for one SKU type and records on BillingController which types
 * answered. A success, or a null result, marks the type supported and pending. The in-app pair is
 * set when the type equals the XorCipher string, the subscription pair otherwise. Once both types
 * are marked supported, the game's billing listener hears that item details are finished.
 */
package billing;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsCallback implements SkuDetailsResponseListener {
  final BillingController owner;
  final String skuType;

  SkuDetailsCallback(BillingController owner, String skuType) {
    this.owner = owner;
    this.skuType = skuType;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
    // A null result counts as success, so that branch never reads it; only the failure branch,
    // reached with a non-null result, reads its code and message.
    if (billingResult == null || billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + skuType);
      if (skuDetailsList != null) {
        Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + skuDetailsList.size());
      }
      if (TextUtils.equals(skuType, XorCipher.xorToString(new byte[]{}, ""))) {
        owner.inAppSupported = true;
        owner.inAppPending = true;
      } else {
        owner.subsSupported = true;
        owner.subsPending = true;
      }
    } else {
      Log.d(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + skuType + XorCipher.xorToString(new byte[]{}, "") + billingResult.getResponseCode() + XorCipher.xorToString(new byte[]{}, "") + billingResult.getDebugMessage());
    }
    // Checked after every reply, whatever its result, so the notice comes from whichever of the
    // two types succeeds second; a failed reply leaves its flag false and the notice never comes.
    if (owner.inAppSupported && owner.subsSupported) {
      BillingGlobals.listener.onBillingQueryItemDetailsFinished();
    }
  }
}
