package billing;

class QueryPurchasesTask2 implements Runnable {
  final BillingManager2 manager;
  final String skuType;

  QueryPurchasesTask2(BillingManager2 billingManager, String skuType) {
    this.manager = billingManager;
    this.skuType = skuType;
  }

  @Override
  public void run() {
    if (skuType.equals(Nd.a_2.f(new byte[]{}, "")) && !manager.isSubscriptionSupported()) {
      return;
    }
    manager.billingClient.queryPurchaseHistoryAsync(skuType, new PurchasesResultHandler(this));
  }
}
