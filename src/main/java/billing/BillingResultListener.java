/*
 * Callbacks the host implements: raw purchase response codes, finished subscription and one-time
 * purchases, and completion of product-detail queries.
 */
package billing;

/**
 * Billing results for the host (BillingGlobals.listener), set by BillingManager.init
 */
public interface BillingResultListener {
  void onBillingQueryItemDetailsFinished();

  void onBillingSubscribePurchased(String json);

  void onBillingIapPurchased(String originalJson, String signature);

  void onBillingPurchasesResult(int code);
}
