/*
 * Static entry points for the host app, each forwarding to the BillingController singleton. init
 * must be called first: it stores the activity and result listener in BillingGlobals, which the
 * controller's callbacks and analytics read, and then creates the billing wrapper. Product
 * queries, purchases and price lookups all depend on the wrapper that init creates.
 */
package billing;

import android.app.Activity;

/*
 * Static billing facade for the SDK over BillingController
 */
public class BillingManager {
    // uid of the signed-in player
    static String userId = "";

    private BillingManager() {
    }

    // sets the current activity and the listener, then starts billing
    public static void init(Activity act, BillingResultListener listener) {
        // The globals are set before the controller init, so callbacks from the new wrapper find a
        // listener and activity.
        BillingGlobals.currentActivity = act;
        BillingGlobals.listener = listener;
        BillingController.getInstance().init(act);
    }

    // purchase flow with the obfuscated account and profile ids
    public static boolean launchBillingFlow(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
        // Returns false when details for the id are not loaded or billing is not yet ready.
        return BillingController.getInstance().launchPurchase(productId, obfuscatedAccountId, obfuscatedProfileId);
    }

    // purchase flow
    public static boolean launchBillingFlow(String productId) {
        return BillingController.getInstance().launchPurchase(productId);
    }

    public static void onResume(Activity act) {
        BillingController.getInstance().onResume(act);
    }

    public static void onDestroy(Activity act) {
        // After this, purchases and price lookups need init again.
        BillingController.getInstance().disposeBilling(act);
    }

    public static void onLoginSuccess(String uid) {
        userId = uid;
    }

    public static void queryPurchaseHistory() {
        BillingController.getInstance().queryPurchaseHistory();
    }

    public static boolean isBillingInitSuccess() {
        return BillingController.getInstance().isBillingInitSuccess();
    }

    // product details: one-time products, then subscriptions
    public static void queryProductDetails(String[] inAppProducts, String[] subsProducts) {
        // Ids are cached at once, but the details query is skipped until the wrapper has recorded
        // a response code.
        BillingController.getInstance().setProductIds(inAppProducts, subsProducts);
    }

    public static long getPriceAmountMicros(String productId) {
        // Returns 0 when the product's details are not loaded.
        return BillingController.getInstance().getProductPriceAmount(productId);
    }

    public static String getProductOriginalPrice(String productId) {
        return BillingController.getInstance().getProductOriginalPrice(productId);
    }

    public static String getProductPrice(String productId) {
        return BillingController.getInstance().getProductPrice(productId);
    }

    public static String getPriceCurrencyCode(String productId) {
        return BillingController.getInstance().getProductCurrency(productId);
    }
}
