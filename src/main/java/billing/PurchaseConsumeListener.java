/*
 * Receives the outcome of consuming a one-time purchase. Its static onPurchaseDone is shared with
 * the acknowledge path: a purchase reaches the wrapper's listener and analytics logging only when
 * the result is OK and no equal purchase is already in processedPurchases. Failures and repeats
 * are dropped without notice.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * A one-time product went through once it is consumed: tell the listener once, and log it
 */
class PurchaseConsumeListener implements ConsumeResponseListener {
  final BillingClientWrapper manager;
  final Purchase purchase;

  PurchaseConsumeListener(BillingClientWrapper manager, Purchase purchase) {
    this.manager = manager;
    this.purchase = purchase;
  }

  @Override
  public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    // The token argument is ignored; the purchase captured at construction is reported.
    onPurchaseDone(manager, purchase, billingResult, BillingClient.SkuType.INAPP);
  }

  // a purchase that went through (result OK) is told to the listener and logged once
  static void onPurchaseDone(BillingClientWrapper manager, Purchase purchase, BillingResult billingResult, String skuType) {
    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      return;
    }
    // add returns false for a purchase already recorded. The lock covers only this check, so the
    // listener and logging run outside it.
    synchronized (manager.processedPurchases) {
      if (!manager.processedPurchases.add(purchase)) {
        return;
      }
    }
    manager.listener.onPurchasesUpdated(purchase);
    manager.logPurchaseEvent(purchase, skuType);
  }
}
