package billing;

import app.crypto.XorCipher;

class QueryPurchasesTask2 implements Runnable {
  final BillingClientWrapper manager;
  final String skuType;

  QueryPurchasesTask2(BillingClientWrapper billingManager, String skuType) {
    this.manager = billingManager;
    this.skuType = skuType;
  }

  @Override
  public void run() {
    if (skuType.equals(XorCipher.xorToString(new byte[]{}, "")) && !manager.isSubscriptionSupported()) {
      return;
    }
    manager.billingClient.queryPurchaseHistoryAsync(skuType, new PurchasesResultHandler(this));
  }
}
