/*
 * Receives the outcome of acknowledging a subscription and passes it to
 * PurchaseConsumeListener.onPurchaseDone with the SUBS type. That method holds the OK check and
 * once-only reporting shared with consumed one-time products, so both paths report the same way.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * A subscription went through once it is acknowledged: tell the listener once, and log it
 */
class PurchaseAcknowledgeCallback implements AcknowledgePurchaseResponseListener {
  final BillingClientWrapper manager;
  final Purchase purchase;

  PurchaseAcknowledgeCallback(BillingClientWrapper manager, Purchase purchase) {
    this.manager = manager;
    this.purchase = purchase;
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    PurchaseConsumeListener.onPurchaseDone(manager, purchase, billingResult, BillingClient.SkuType.SUBS);
  }
}
