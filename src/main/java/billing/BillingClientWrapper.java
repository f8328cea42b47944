/*
 * Wraps Play Billing's BillingClient, building it with this object as purchase listener and
 * connecting right away. Work that needs a connection is packaged as Runnable tasks and handed to
 * runWhenConnected, which runs them at once or starts a connection with the task as its ready
 * callback. Store purchases and replayed query results both enter onPurchasesUpdated, then
 * handlePurchase acknowledges subscriptions and consumes everything else. The async ack/consume
 * callbacks report each purchase once to the BillingUpdatesListener and log analytics.
 * skuDetailsMap caches product details and doubles as the lock for every read; processedPurchases
 * prevents duplicate reports.
 */
package billing;

import app.crypto.XorCipher;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads3.AttributionTracker;
import ads3.CrashReporter;
import ads3.Logger;
import analytics.EventParams;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to it
 * through BillingClient and caches temporary states/data if needed
 */
public class BillingClientWrapper implements PurchasesUpdatedListener {

  private static String TAG = "";

  static {
    TAG = XorCipher.xorToString(new byte[]{}, "");
  }

  public static final int UNKNOWN_CODE = -1;
  private static final String DEFAULT_TEXT = XorCipher.xorToString(new byte[]{}, "");
  /**
   * Product id to SkuDetails cache; every accessor here reads it only while holding its monitor.
   */
  final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
  /**
   * Purchases already reported; guarded by its own monitor in onPurchaseDone and emptied before a
   * query result is replayed, so replayed purchases can be reported again.
   */
  final Set<Purchase> processedPurchases = new HashSet<>();
  final BillingUpdatesListener listener;
  /**
   * Stays UNKNOWN_CODE until a code is recorded; isReady and BillingController treat any value
   * other than OK as not ready for purchases.
   */
  int responseCode = UNKNOWN_CODE;
  /**
   * Set to null by destroy once the connection is ended.
   */
  BillingClient billingClient;

  private final Activity mActivity;
  /**
   * Read by runWhenConnected to decide between running a task now and starting a new connection.
   */
  boolean connected;
  /**
   * Filled by querySkuDetails according to the queried type. When no details are cached for an id,
   * the two subscription checks answer from inappSkus and an id prefix instead.
   */
  private Set<String> subscriptionSkus = new ArraySet<>();
  private Set<String> inappSkus = new ArraySet<>();
  /**
   * Created on first use by restorePurchases. Entries are never removed, so each sku type is
   * restored at most once per wrapper instance.
   */
  private Set<String> pendingQueries;

  /**
   * Listener to the updated purchase events
   */
  public interface BillingUpdatesListener {
    void onBillingDisconnected();

    void onPurchasesUpdated(Purchase purchase);

    void onPurchasesResult(int resType);

    void onDebugLog(String txt, int type);
  }

  /**
   * Listener to the single response requests
   */
  public interface ResponseCallback {
    void onResponse(int result);
  }

  /**
   * Builds the billing client and starts connecting to Google Play
   */
  public BillingClientWrapper(Activity activity, BillingUpdatesListener listener) {
    Logger.debug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    mActivity = activity;
    this.listener = listener;
    billingClient = BillingClient.newBuilder(mActivity)
        .enablePendingPurchases()
        .setListener(this)
        .build();
    Logger.debug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    startConnection(new StartConnectionLogTask(this));
  }

  /**
   * Gets a callback when the billing client is ready
   */
  private void runWhenConnected(Runnable r) {
    if (connected) {
      r.run();
    } else {
      // Every call made while not connected starts its own connection attempt, with r as that
      // attempt's ready task.
      startConnection(r);
    }
  }

  /**
   * Gracefully destroys this object
   */
  public void destroy() {
    Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, ""));
    // The client is ended and dropped only if it reports ready; otherwise the reference is kept.
    if (billingClient != null && billingClient.isReady()) {
      billingClient.endConnection();
      billingClient = null;
    }
  }

  /**
   * Immediately starts a purchase for productId. If the product is not loaded from Play Store, false
   * will be returned. Also if the Google Play is uninitiated, it returns false
   */
  public boolean purchaseProduct(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
    // Returns false for ids with no cached details. The lock is held through the launch so the
    // entry cannot change in between.
    synchronized (skuDetailsMap) {
      if (!skuDetailsMap.containsKey(productId)) {
        return false;
      }
      return launchPurchaseFlow(skuDetailsMap.get(productId), obfuscatedAccountId, obfuscatedProfileId);
    }
  }

  /**
   * Starts a connection to Google Play
   */
  public void startConnection(final Runnable onReady) {
    // A new StartConnectionListener is made per call and carries onReady.
    billingClient.startConnection(new StartConnectionListener(this, onReady));
  }

  public Context getContext() {
    return mActivity;
  }

  /**
   * @return product's original price or empty if not initiated
   */
  public String getProductOriginalPrice(String productId) {
    synchronized (skuDetailsMap) {
      // Returns an empty string when the id is missing or maps to null; the price, currency and
      // micros getters below follow the same rule.
      if (skuDetailsMap.containsKey(productId) && skuDetailsMap.get(productId) != null) {
        return skuDetailsMap.get(productId).getOriginalPrice();
      }
      return "";
    }
  }

  /**
   * @return product's price or empty if not initiated
   */
  public String getProductPrice(String productId) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(productId) && skuDetailsMap.get(productId) != null) {
        return skuDetailsMap.get(productId).getPrice();
      }
      return "";
    }
  }

  /**
   * @return product's price-currency or empty if not initiated
   */
  public String getProductCurrency(String productId) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(productId) && skuDetailsMap.get(productId) != null) {
        return skuDetailsMap.get(productId).getPriceCurrencyCode();
      }
      return "";
    }
  }

  /**
   * @return product's price-in-micros or 0 if not initiated
   */
  public long getProductPriceMicros(String productId) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(productId) && skuDetailsMap.get(productId) != null) {
        return skuDetailsMap.get(productId).getPriceAmountMicros();
      }
      return 0;
    }
  }

  /**
   * @return true if the product is a subscription type product
   */
  public boolean isSubscriptionProduct(String productId) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(productId)) {
        // Cached details decide by their type. Without them, the answer falls back to inappSkus
        // membership or an id prefix.
        return TextUtils.equals(skuDetailsMap.get(productId).getType(), XorCipher.xorToString(new byte[]{}, ""));
      }
      return inappSkus.contains(productId) || productId.startsWith(XorCipher.xorToString(new byte[]{}, ""));
    }
  }

  /**
   * Checks for previous purchases; a skuType is only handled once
   */
  public void restorePurchases(String skuType, String msg) {
    // A repeated request for the same skuType is logged and dropped; msg is not read.
    if (pendingQueries == null) {
      pendingQueries = new HashSet<>();
    } else if (pendingQueries.contains(skuType)) {
      Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, ""));
      return;
    }
    pendingQueries.add(skuType);
    QueryPurchasesResponseHandler handler = new QueryPurchasesResponseHandler(this);
    // The handler receives the query result once the task runs on a connected client.
    runWhenConnected(new QueryPurchasesTask(this, skuType, handler));
  }

  /**
   * Queries Play Store for the purchase history of a specific skuType.
   */
  public void queryPurchaseHistoryAsync(String type) {
    runWhenConnected(new QueryPurchaseHistoryTask(this, type));
  }

  /**
   * @return the SkuDetails for @param productId or null if it is not loaded
   */
  public SkuDetails getSkuDetails(String productId) {
    synchronized (skuDetailsMap) {
      if (skuDetailsMap.containsKey(productId)) {
        return skuDetailsMap.get(productId);
      }
    }
    return null;
  }

  /**
   * @param productId the product identifier
   * @return true if the purchase flow was launched and false otherwise
   */
  public boolean purchaseProduct(String productId) {
    // With empty ids, launchPurchaseFlow builds parameters without account or profile ids.
    return purchaseProduct(productId, "", "");
  }

  /**
   * @return true if subscription feature is supported and false otherwise
   */
  public boolean isSubscriptionSupported() {
    BillingResult responseCode = billingClient
        .isFeatureSupported(XorCipher.xorToString(new byte[]{}, ""));
    // Any non-OK feature result is logged with its code and then reported as unsupported.
    if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, "") + responseCode.getResponseCode());
    }
    return responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
  }


  /**
   * Returns the last response from BillingClient. If not set any, -1 will be returned
   */
  public int getLastResponseCode() {
    return responseCode;
  }

  /**
   * Whether it is ready to start a new purchase flow
   */
  boolean isReady() {
    // Depends on the last recorded response code, not on the connected flag.
    return responseCode == BillingClient.BillingResponseCode.OK;
  }

  /**
   * Runs a {@link ConnectedTask} once the billing client is connected
   */
  public void runConnectedTask() {
    runWhenConnected(new ConnectedTask(this));
  }

  /**
   * Handles the purchase updates
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
    // This local shadows the field, so the recorded response code is not changed here. The
    // listener hears every code first, including cancels and errors.
    int responseCode = billingResult.getResponseCode();
    listener.onPurchasesResult(responseCode);
    // An OK result with a null list only reaches the listener.
    if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      for (Purchase purchase : purchases) {
        handlePurchase(purchase);
      }
    } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
      Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, ""));
      Toast.makeText(mActivity, XorCipher.xorToString(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
    } else {
      Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
    }
  }

  /**
   * Starts a purchase flow with current product details.
   */
  public boolean launchPurchase(SkuDetails skuDetails) {
    return launchPurchaseFlow(skuDetails, "", "");
  }

  /**
   * Starts a purchase flow, passing both obfuscated ids only when neither is empty
   */
  public boolean launchPurchaseFlow(SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
    // Returns false without launching anything until the recorded code is OK.
    if (!isReady()) {
      return false;
    }
    Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + obfuscatedAccountId + XorCipher.xorToString(new byte[]{}, "") + obfuscatedProfileId);
    // Both ids must be non-empty to be sent; if only one is given, neither is passed.
    BillingFlowParams flowParams = !TextUtils.isEmpty(obfuscatedAccountId) && !TextUtils.isEmpty(obfuscatedProfileId)
        ? BillingFlowParams.newBuilder()
        .setSkuDetails(skuDetails)
        .setObfuscatedAccountId(obfuscatedAccountId)
        .setObfuscatedProfileId(obfuscatedProfileId)
        .build()
        : BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build();
    BillingResult responseCode = billingClient.launchBillingFlow(mActivity, flowParams);
    // True only means the flow was shown; the outcome arrives later through onPurchasesUpdated.
    return responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
  }

  /**
   * Acknowledges subscription purchases and consumes the others
   */
  private void handlePurchase(Purchase purchase) {

    EventParams eventParams = new EventParams();
    eventParams.skuType = BillingGlobals.defaultSkuType;
    if (purchase.getSkus() != null && !purchase.getSkus().isEmpty()) {
      eventParams.productId = purchase.getSkus().get(0);
    }

    Logger.debug(TAG, String.format(XorCipher.xorToString(new byte[]{}, ""), purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getOriginalJson()));

    // Only PURCHASED purchases go on to acknowledge or consume; pending and other states stop
    // here.
    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
      return;
    }

    // Subscriptions are acknowledged and all other purchases consumed. Consuming lets a one-time
    // product be bought again, and both callbacks end in onPurchaseDone.
    if (isSubscriptionPurchase(purchase)) {
      AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
          .setPurchaseToken(purchase.getPurchaseToken())
          .build();
      billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseAcknowledgeCallback(this, purchase));
    } else {
      ConsumeParams consumeParams = ConsumeParams.newBuilder()
          .setPurchaseToken(purchase.getPurchaseToken())
          .build();
      billingClient.consumeAsync(consumeParams, new PurchaseConsumeListener(this, purchase));
    }
    Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, "") + purchase + XorCipher.xorToString(new byte[]{}, "") + purchase.getSignature() + purchase.isAcknowledged());
  }

  /**
   * @return true if the @param purchase is a subscription purchase
   */
  public boolean isSubscriptionPurchase(Purchase purchase) {
    synchronized (skuDetailsMap) {
      // Only the first sku of the purchase decides its type, and a purchase with no skus counts as
      // not a subscription.
      ArrayList<String> skuList = purchase.getSkus();
      if (skuList.isEmpty()) {
        return false;
      }
      String productId = skuList.get(0);
      if (skuDetailsMap.containsKey(productId)) {
        return TextUtils.equals(skuDetailsMap.get(productId).getType(), XorCipher.xorToString(new byte[]{}, ""));
      }
      return inappSkus.contains(productId) || productId.startsWith(XorCipher.xorToString(new byte[]{}, ""));
    }
  }

  /**
   * Initiates the process of query sku list.
   *
   * @param skuType      indicates the type (BillingClient.SkuType.INAPP or BillingClient
   *                     .SkuType.SUBS) will be queried.
   * @param skuList      the list of sku we want.
   * @param skuResponder listener to response coming from sku query.
   */
  public void querySkuDetails(String skuType, List<String> skuList, SkuDetailsResponseListener skuResponder) {
    // The type string is compared with a constant to choose which id set receives skuList.
    if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), skuType)) {
      subscriptionSkus.addAll(skuList);
    } else {
      inappSkus.addAll(skuList);
    }
    runWhenConnected(new SkuDetailsQueryTask(this, skuList, skuType, skuResponder));
  }

  /**
   * Handles the result from purchase query result.
   */
  void handlePurchasesResult(Purchase.PurchasesResult purchasesResult) {
    // Results are dropped when the client was destroyed or the query failed.
    if (billingClient == null || purchasesResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, "") + purchasesResult.getResponseCode() + XorCipher.xorToString(new byte[]{}, ""));
      return;
    }
    Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, ""));
    // Clears the report set, then replays the list as an OK update, so the listener also gets
    // onPurchasesResult(OK).
    processedPurchases.clear();
    BillingResult responseCode = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    onPurchasesUpdated(responseCode, purchasesResult.getPurchasesList());
  }

  /**
   * Notifies third party analytics endpoints about a successful purchase
   */
  final void logPurchaseEvent(Purchase purchase, String skuType) {
    // Returns silently when there is no purchase, no sku, or no cached details for the first sku.
    if (purchase == null) {
      return;
    }
    ArrayList<String> skuList = purchase.getSkus();
    if (skuList.isEmpty()) {
      return;
    }
    String productId = skuList.get(0);
    SkuDetails skuDetails = getSkuDetails(productId);

    if (skuDetails == null) {
      return;
    }
    String eventName = XorCipher.xorToString(new byte[]{}, "");
    if (TextUtils.equals(skuType, XorCipher.xorToString(new byte[]{}, ""))) {
      eventName = XorCipher.xorToString(new byte[]{}, "");
    }
    // Micros to currency units, for example 990000 micros gives 0.99.
    double price = skuDetails.getPriceAmountMicros() / 1000000.0d;
    String currency = skuDetails.getPriceCurrencyCode();

    String orderId = purchase.getOrderId();

    // Each tracker call has its own try, so a failure in one still lets the other run.
    try {
      AttributionTracker.trackMappedEventWithOrder(eventName, price, currency, orderId);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      CrashReporter.onEvent(BillingGlobals.currentActivity.getApplicationContext(), eventName, skuDetails.getPrice() + XorCipher.xorToString(new byte[]{}, "") + currency + XorCipher.xorToString(new byte[]{}, "") + skuDetails.getPriceAmountMicros());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
