/*
 * Runnable that starts an asynchronous query of the current purchases of one SKU type on the
 * wrapper's billing client, with the given handler receiving the reply.
 */
package billing;

class QueryPurchasesTask implements Runnable {
  final BillingClientWrapper manager;
  final String skuType;
  final QueryPurchasesResponseHandler handler;

  QueryPurchasesTask(BillingClientWrapper manager, String skuType, QueryPurchasesResponseHandler handler) {
    this.manager = manager;
    this.skuType = skuType;
    this.handler = handler;
  }

  @Override
  public void run() {
    manager.billingClient.queryPurchasesAsync(skuType, handler);
  }
}
