package billing;

class ConsumeTask implements Runnable {
  final BillingManager2 manager;
  final String skuType;
  final ConsumeResponseHandler handler;

  ConsumeTask(BillingManager2 manager, String skuType, ConsumeResponseHandler handler) {
    this.manager = manager;
    this.skuType = skuType;
    this.handler = handler;
  }

  @Override
  public void run() {
    manager.billingClient.queryPurchasesAsync(skuType, handler);
  }
}
