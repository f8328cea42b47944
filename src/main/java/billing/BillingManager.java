package billing;

import android.app.Activity;

/*
 * Static billing facade for the SDK over BillingManager3
 */
public class BillingManager {
    // uid of the signed-in player
    static String userId = "";

    private BillingManager() {
    }

    // sets the current activity and the listener, then starts billing
    public static void init(Activity act, BillingListenerSource listener) {
        BillingGlobals.currentActivity = act;
        BillingGlobals.listener = listener;
        BillingManager3.getInstance().init(act);
    }

    // purchase flow with the obfuscated account and profile ids
    public static boolean launchBillingFlow(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
        return BillingManager3.getInstance().launchPurchase(productId, obfuscatedAccountId, obfuscatedProfileId);
    }

    // purchase flow
    public static boolean launchBillingFlow(String productId) {
        return BillingManager3.getInstance().consumeProduct(productId);
    }

    public static void onResume(Activity act) {
        BillingManager3.getInstance().onResume(act);
    }

    public static void onDestroy(Activity act) {
        BillingManager3.getInstance().disposeBilling(act);
    }

    public static void onLoginSuccess(String uid) {
        userId = uid;
    }

    public static void queryPurchaseHistory() {
        BillingManager3.getInstance().queryPurchaseHistory();
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager3.getInstance().isBillingInitSuccess();
    }

    // product details: one-time products, then subscriptions
    public static void queryProductDetails(String[] inAppProducts, String[] subsProducts) {
        BillingManager3.getInstance().setProductIds(inAppProducts, subsProducts);
    }

    public static long getPriceAmountMicros(String productId) {
        return BillingManager3.getInstance().getProductPriceAmount(productId);
    }

    public static String getProductOriginalPrice(String productId) {
        return BillingManager3.getInstance().getProductOriginalPrice(productId);
    }

    public static String getProductPrice(String productId) {
        return BillingManager3.getInstance().getProductPrice(productId);
    }

    public static String getPriceCurrencyCode(String productId) {
        return BillingManager3.getInstance().getProductCurrency(productId);
    }
}
