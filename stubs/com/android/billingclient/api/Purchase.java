// Stand-in for Google Play Billing 4.x Purchase: reads the JSON that the BillingClient stand-in writes.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  private final String originalJson;
  private final String signature;
  private final JSONObject json;

  public interface PurchaseState {
    int PURCHASED = 1;
  }

  public Purchase(String originalJson, String signature) throws JSONException {
    this.originalJson = originalJson;
    this.signature = signature;
    this.json = new JSONObject(originalJson);
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    // Reads only the productIds array; Play Billing also takes a single productId field.
    JSONArray ids = json.optJSONArray("productIds");
    for (int i = 0; ids != null && i < ids.length(); i++) {
      skus.add(ids.optString(i));
    }
    return skus;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public String getOrderId() {
    return json.optString("orderId");
  }

  public int getPurchaseState() {
    // Returns the raw JSON value, 0 when absent; Play Billing maps the stored state onto its
    // PurchaseState constants.
    return json.optInt("purchaseState");
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged");
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Purchase && originalJson.equals(((Purchase) o).originalJson)
        && signature.equals(((Purchase) o).signature);
  }

  @Override
  public int hashCode() {
    return originalJson.hashCode();
  }

  @Override
  public String toString() {
    return "Purchase" + originalJson;
  }

  public static class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
      this.billingResult = billingResult;
      this.purchasesList = purchasesList;
    }

    public int getResponseCode() {
      return billingResult.getResponseCode();
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }
}
