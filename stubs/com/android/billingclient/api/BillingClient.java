// Stand-in for Google Play Billing 4.x BillingClient (no Play Store, no network): connects at once, prices from setPrice, every purchase unpaid (USER_CANCELED) unless a test calls setNextPurchase; keeps what was bought in this process.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {

  public interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
  }

  public interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  private static final Map<String, Long> priceMicros = new HashMap<>();
  private static final Map<String, String> priceCurrency = new HashMap<>();
  /** What was bought in this process, with its sku type, and the tokens not yet consumed. */
  private static final Map<Purchase, String> purchased = new LinkedHashMap<>();
  private static final Set<String> owned = new HashSet<>();
  private static int nextPurchase = BillingResponseCode.USER_CANCELED;

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /** Test hook: the price a details query gives productId (unset: 0 in USD). */
  public static synchronized void setPrice(String productId, long amountMicros, String currencyCode) {
    priceMicros.put(productId, amountMicros);
    priceCurrency.put(productId, currencyCode);
  }

  /** Test hook: the result of the next purchase flow only (OK buys the product). */
  public static synchronized void setNextPurchase(int responseCode) {
    nextPurchase = responseCode;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener stateListener) {
    // Ready at once, with the callback made before this returns; Play Billing connects
    // asynchronously.
    ready = true;
    stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
  }

  public void endConnection() {
    ready = false;
  }

  public BillingResult isFeatureSupported(String feature) {
    // OK for every feature; Play Billing can answer FEATURE_NOT_SUPPORTED.
    return result(BillingResponseCode.OK);
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responder) {
    // Gives details for every id asked for, unlike Play Billing, which leaves out unknown
    // products.
    List<SkuDetails> list = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (String sku : params.skus) {
        Long micros = priceMicros.get(sku);
        list.add(new SkuDetails(sku, params.type, micros == null ? 0 : micros,
            micros == null ? "USD" : priceCurrency.get(sku)));
      }
    }
    responder.onSkuDetailsResponse(result(BillingResponseCode.OK), list);
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    int code;
    Purchase purchase = null;
    synchronized (BillingClient.class) {
      code = nextPurchase;
      nextPurchase = BillingResponseCode.USER_CANCELED;
      if (code == BillingResponseCode.OK) {
        purchase = newPurchase(params.skuDetails.getSku());
        purchased.put(purchase, params.skuDetails.getType());
        owned.add(purchase.getPurchaseToken());
      }
    }
    // The listener hears the result before this returns, not after the purchase screen closes as
    // in Play Billing.
    listener.onPurchasesUpdated(result(code), purchase == null ? null : Collections.singletonList(purchase));
    return result(BillingResponseCode.OK);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responder) {
    // Changes nothing, so isAcknowledged stays false, whereas Play Billing records the
    // acknowledgement.
    responder.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responder) {
    synchronized (BillingClient.class) {
      owned.remove(params.purchaseToken);
    }
    responder.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken);
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener responder) {
    List<Purchase> list = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (Map.Entry<Purchase, String> e : purchased.entrySet()) {
        if (e.getValue().equals(skuType) && owned.contains(e.getKey().getPurchaseToken())) {
          list.add(e.getKey());
        }
      }
    }
    responder.onQueryPurchasesResponse(result(BillingResponseCode.OK), list);
  }

  public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responder) {
    List<PurchaseHistoryRecord> list = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (Map.Entry<Purchase, String> e : purchased.entrySet()) {
        if (e.getValue().equals(skuType)) {
          list.add(new PurchaseHistoryRecord(e.getKey().getOriginalJson(), e.getKey().getSignature()));
        }
      }
    }
    responder.onPurchaseHistoryResponse(result(BillingResponseCode.OK), list);
  }

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  /** A purchase of sku; nothing signs it here: its signature is the Base64 SHA-256 of its JSON. */
  private static Purchase newPurchase(String sku) {
    try {
      int n = purchased.size() + 1;
      String json = new JSONObject()
          .put("orderId", "GPA.0000-" + n)
          .put("productIds", new JSONArray().put(sku))
          .put("purchaseToken", "token-" + n + "-" + System.nanoTime())
          .put("purchaseState", Purchase.PurchaseState.PURCHASED)
          .put("purchaseTime", System.currentTimeMillis())
          .put("acknowledged", false)
          .toString();
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes("UTF-8"));
      return new Purchase(json, Base64.encodeToString(digest, Base64.NO_WRAP));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    /**
     * No effect here; the Play Billing 4.x build throws unless this was called.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Null listener accepted here; Play Billing's build throws for it.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
