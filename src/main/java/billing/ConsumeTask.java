package billing;

class ConsumeTask implements Runnable {
  final BillingClientWrapper manager;
  final String skuType;
  final ConsumeResponseHandler handler;

  ConsumeTask(BillingClientWrapper manager, String skuType, ConsumeResponseHandler handler) {
    this.manager = manager;
    this.skuType = skuType;
    this.handler = handler;
  }

  @Override
  public void run() {
    manager.billingClient.queryPurchasesAsync(skuType, handler);
  }
}
