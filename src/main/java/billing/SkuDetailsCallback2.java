package billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsCallback2 implements SkuDetailsResponseListener {
  final BillingManager3 owner;
  final String skuType;

  SkuDetailsCallback2(BillingManager3 owner, String skuType) {
    this.owner = owner;
    this.skuType = skuType;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
    if (billingResult == null || billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
      Log.d(Nd.a_2.f(new byte[]{}, ""), Nd.a_2.f(new byte[]{}, "") + skuType);
      if (skuDetailsList != null) {
        Log.d(Nd.a_2.f(new byte[]{}, ""), Nd.a_2.f(new byte[]{}, "") + skuDetailsList.size());
      }
      if (TextUtils.equals(skuType, Nd.a_2.f(new byte[]{}, ""))) {
        owner.inAppSupported = true;
        owner.inAppPending = true;
      } else {
        owner.subsSupported = true;
        owner.subsPending = true;
      }
    } else {
      Log.d(Nd.a_2.f(new byte[]{}, ""), Nd.a_2.f(new byte[]{}, "") + skuType + Nd.a_2.f(new byte[]{}, "") + billingResult.getResponseCode() + Nd.a_2.f(new byte[]{}, "") + billingResult.getDebugMessage());
    }
    if (owner.inAppSupported && owner.subsSupported) {
      BillingGlobals.listener.onBillingQueryItemDetailsFinished();
    }
  }
}
