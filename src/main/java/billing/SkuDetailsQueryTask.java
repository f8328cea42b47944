/*
 * Runnable and listener in one object. run builds SkuDetailsParams from the SKU list and type and
 * starts the asynchronous query with this object as the reply listener. The reply is then
 * forwarded unchanged to the responder.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Queries the product details and keeps them in the manager's skuDetailsMap before the responder hears of them
 */
class SkuDetailsQueryTask implements Runnable, SkuDetailsResponseListener {
  final BillingClientWrapper manager;
  final List<String> skus;
  final String skuType;
  final SkuDetailsResponseListener responder;

  SkuDetailsQueryTask(BillingClientWrapper manager, List<String> skus, String skuType, SkuDetailsResponseListener responder) {
    this.manager = manager;
    this.skus = skus;
    this.skuType = skuType;
    this.responder = responder;
  }

  @Override
  public void run() {
    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
    manager.billingClient.querySkuDetailsAsync(params, this);
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
    // A null list skips storing, yet the responder is still called with that null list, so it must
    // accept null.
    if (skuDetailsList != null) {
      // Locks the shared map for the whole batch; a SKU reported again replaces its older details
      // under the same key.
      synchronized (manager.skuDetailsMap) {
        for (SkuDetails skuDetails : skuDetailsList) {
          manager.skuDetailsMap.put(skuDetails.getSku(), skuDetails);
        }
      }
    }
    responder.onSkuDetailsResponse(billingResult, skuDetailsList);
  }
}
