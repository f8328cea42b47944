/*
 * Converts a purchase-history response into a Purchase.PurchasesResult and passes it to the
 * wrapper's handlePurchasesResult. History records then go through the same acknowledge or consume
 * step and once-only reporting as live purchases. Non-OK responses are only logged, and any
 * exception during conversion is caught and printed, so nothing from that response is processed.
 */
package billing;

import app.crypto.XorCipher;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

import ads3.Logger;

class PurchaseHistoryResponseHandler implements PurchaseHistoryResponseListener {
  final QueryPurchaseHistoryTask task;

  PurchaseHistoryResponseHandler(QueryPurchaseHistoryTask task) {
    this.task = task;
  }

  @Override
  public void onPurchaseHistoryResponse(BillingResult responseCode, List<PurchaseHistoryRecord> purchasesList) {
    try {
      if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        // Each record is rebuilt as a Purchase from its JSON and signature. That constructor
        // throws JSONException on malformed JSON, which the outer catch turns into dropping the
        // whole batch.
        List<Purchase> result = new ArrayList();
        for (PurchaseHistoryRecord purchase : purchasesList) {
          result.add(new Purchase(purchase.getOriginalJson(), purchase.getSignature()));
        }
        // The original OK BillingResult is carried along, so handlePurchasesResult accepts the
        // list.
        Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(responseCode, result);
        Logger.debug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + responseCode + XorCipher.xorToString(new byte[]{}, "") + purchasesResult.getPurchasesList());
        task.manager.handlePurchasesResult(purchasesResult);
      } else {
        // Failed history queries are logged with code and debug message and go no further.
        Log.d(XorCipher.xorToString(new byte[]{}, ""), String.format(XorCipher.xorToString(new byte[]{}, ""), responseCode.getResponseCode(), responseCode.getDebugMessage()));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
