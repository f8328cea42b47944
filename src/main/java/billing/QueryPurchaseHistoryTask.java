/*
 * Runnable that starts an asynchronous purchase-history query for one SKU type, with a
 * PurchaseHistoryResponseHandler built on this task taking the reply.
 */
package billing;

import app.crypto.XorCipher;

class QueryPurchaseHistoryTask implements Runnable {
  final BillingClientWrapper manager;
  final String skuType;

  QueryPurchaseHistoryTask(BillingClientWrapper billingManager, String skuType) {
    this.manager = billingManager;
    this.skuType = skuType;
  }

  @Override
  public void run() {
    // Returns without querying when the type equals the XorCipher string and the wrapper reports
    // no subscription support.
    if (skuType.equals(XorCipher.xorToString(new byte[]{}, "")) && !manager.isSubscriptionSupported()) {
      return;
    }
    manager.billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseHandler(this));
  }
}
