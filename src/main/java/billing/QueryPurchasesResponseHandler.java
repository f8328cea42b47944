/*
 * Carries the billing client's asynchronous purchases reply back to BillingClientWrapper: the
 * result and the purchase list are wrapped together in one Purchase.PurchasesResult and handed to
 * handlePurchasesResult.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class QueryPurchasesResponseHandler implements PurchasesResponseListener {
  final BillingClientWrapper manager;

  QueryPurchasesResponseHandler(BillingClientWrapper manager) {
    this.manager = manager;
  }

  @Override
  public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    manager.handlePurchasesResult(new Purchase.PurchasesResult(billingResult, purchases));
  }
}
