/*
 * Singleton adapter between BillingManager and BillingClientWrapper: init creates the wrapper with
 * this object as its listener. setProductIds caches one-time and subscription ids and asks the
 * wrapper for their details. Purchase updates are sorted by those cached ids and forwarded to
 * BillingGlobals.listener. init must run first, because the launch and price methods call
 * billingClient without a null check. isBillingInitSuccess combines the wrapper's readiness with
 * four status flags.
 */
package billing;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

import ads3.Logger;
import app.core.AnalyticsFacade;

/*
 * @Description: Billing接口实现
 */
class BillingController implements BillingClientWrapper.BillingUpdatesListener {
    private static String TAG = "";

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");  // 日志的tag
    }

    /**
     * querySkus sets the matching supported flag to false before it sends a query. The pending
     * flags start false and nothing in this class changes them.
     */
    boolean inAppSupported = true;
    boolean subsSupported = true;
    boolean inAppPending = false;
    boolean subsPending = false;
    // 缓存所有在线商品
    private Set<String> inAppSkus = new ArraySet<>();
    /**
     * One-time and subscription ids cached by setProductIds; onPurchasesUpdated forwards only
     * purchases whose first sku is in one of these sets.
     */
    private Set<String> subsSkus = new ArraySet<>();
    private BillingClientWrapper billingClient;

    /**
     * Private; the single instance comes from InstanceHolder.
     */
    private BillingController() {
    }

    //查找product详情
    private void querySkus(String skuType,String[] skus) {
        // 判断接口是否就绪
        if (null == this.billingClient || this.billingClient.getLastResponseCode() <= BillingClientWrapper.UNKNOWN_CODE) {
            // Skips the query when there is no wrapper or its last code is UNKNOWN_CODE or lower,
            // which includes before any code is recorded. The ids stay cached even though no query
            // is sent.
            return;
        }
        ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));

        // 判断查询类型
        if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), skuType)) {
            inAppSupported = false;
        } else {
            subsSupported = false;
        }

        // SkuDetailsCallback gets this controller and the type, so it can act on the matching
        // flag.
        this.billingClient.querySkuDetails(skuType, skuList, new SkuDetailsCallback(this, skuType));
    }

    public static BillingController getInstance() {
        // The instance is created once, the first time InstanceHolder is loaded.
        return InstanceHolder.instance;
    }

    //初始化商品信息
    public void setProductIds(String[] inAppProducts, String[] subsProducts) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        //一次性购买商品
        if (null != inAppProducts && inAppProducts.length > 0) {
            // Ids are cached before the query and stay cached even if querySkus skips the request.
            inAppSkus.addAll(Arrays.asList(inAppProducts));
            //查询商品详情
            querySkus(XorCipher.xorToString(new byte[]{}, ""), inAppProducts);
        }

        //订阅商品
        if (null != subsProducts && subsProducts.length > 0) {
            subsSkus.addAll(Arrays.asList(subsProducts));
            //查询商品详情
            querySkus(XorCipher.xorToString(new byte[]{}, ""), subsProducts);
        }
    }

    public void init(Activity act) {
        // 初始化接口
        billingClient = new BillingClientWrapper(act,this);
    }

    /**
     * Does nothing.
     */
    public void onResume(Activity act) {
    }

    // 购买结果
    @Override
    public void onPurchasesResult(int responseCode) {
        // 回调给接口，返回购买结果
        BillingGlobals.listener.onBillingPurchasesResult(responseCode);
    }

    // 购买更新回调
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.Purchase purchase) {
        ArrayList<String> skus = purchase.getSkus();
        // 日志
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + skus);

        // 判断不为空
        if (skus.isEmpty()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        //获取产品
        String sku = skus.get(0);
        Logger.debug(TAG, XorCipher.xorToString(new byte[]{}, "") + purchase.toString());

        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        // A purchase counts as a subscription only if the wrapper reports that type and the id is
        // a cached subscription id. Otherwise it must be a cached one-time id, and purchases in
        // neither set are not forwarded.
        boolean isSubsProduct = billingClient.isSubscriptionPurchase(purchase) && subsSkus.contains(sku);

        // 判断产品类型（订阅类产品）
        if (isSubsProduct) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

            AnalyticsFacade.logEventCount(XorCipher.xorToString(new byte[]{}, ""), 1, true);

            // 附加包名
            String jsonStr = "";
            try {
                // Adds the package name to the purchase JSON. If parsing fails, jsonStr stays
                // empty and the listener is still called with it.
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(XorCipher.xorToString(new byte[]{}, ""), BillingGlobals.currentActivity.getPackageName());
                jsonStr = jsonObject.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // 回调, 订阅成功
            BillingGlobals.listener.onBillingSubscribePurchased(jsonStr);


        } else if (inAppSkus.contains(sku)) { // 判断产品类型（购买类产品）
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

            AnalyticsFacade.logEventCount( XorCipher.xorToString(new byte[]{}, ""), 1, true);

            // 回调通知接口，购买成功
            BillingGlobals.listener.onBillingIapPurchased(purchase.getOriginalJson(),purchase.getSignature());
        }
    }

    //查询订阅记录
    public void queryPurchaseHistory() {
        //判断查询接口是否就绪
        if (null == billingClient || billingClient.getLastResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Unlike querySkus, this requires the last code to be exactly OK. Then it sends one
            // history query per sku type.
            return;
        }
        billingClient.queryPurchaseHistoryAsync(XorCipher.xorToString(new byte[]{}, ""));
        billingClient.queryPurchaseHistoryAsync(XorCipher.xorToString(new byte[]{}, ""));
    }

    //判断订阅商品是否存在
    public boolean isOwned(String subProductId) {
        // Answers from the wrapper's product-type check for the id, not from any purchase record.
        return null != billingClient && billingClient.isSubscriptionProduct(subProductId);
    }

    //消耗类产品
    public boolean launchPurchase(String productId) {
        // Throws if init has not run or disposeBilling cleared the wrapper. Returns false when
        // details for the id are not cached or the wrapper is not ready.
        boolean result = billingClient.purchaseProduct(productId);
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + result);
        return result;
    }

    //支付是否初始化成功
    public boolean isBillingInitSuccess() {
        boolean ready = null != billingClient && billingClient.isReady();

        // Needs a ready wrapper and either both supported flags or both pending flags. For
        // example, after querySkus clears inAppSupported, the result is false until the flag is
        // set again.
        boolean success = ready && ((inAppSupported && subsSupported) || (inAppPending && subsPending));
        if(null == billingClient || !success) {
            success = false;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + success +
                XorCipher.xorToString(new byte[]{}, "") + ready +
                XorCipher.xorToString(new byte[]{}, "") + inAppSupported +
                XorCipher.xorToString(new byte[]{}, "") + subsSupported +
                XorCipher.xorToString(new byte[]{}, "") + inAppPending +
                XorCipher.xorToString(new byte[]{}, "") + subsPending);
        return success;
    }

    // 查询产品对应的币种
    public String getProductCurrency(String productId) {
        return billingClient.getProductCurrency(productId);
    }

    //商品价格
    public String getProductPrice(String productId) {
        return billingClient.getProductPrice(productId);
    }

    // 商品纯数字价格
    public long getProductPriceAmount(String productId) {
        return billingClient.getProductPriceMicros(productId);
    }

    //获取商品打折前的价格
    public String getProductOriginalPrice(String productId) {
        return billingClient.getProductOriginalPrice(productId);
    }

    // 发起购买
    public boolean launchPurchase(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
        boolean result = billingClient.purchaseProduct(productId, obfuscatedAccountId, obfuscatedProfileId);
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + result);
        return result;
    }

    // 当前接口不支持
    @Override
    public void onBillingDisconnected() {
    }

    // 调试日志
    @Override
    public void onDebugLog(String action, int statusCode) {
        Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + action + XorCipher.xorToString(new byte[]{}, "") + statusCode);
    }

    // 释放接口
    public void disposeBilling(Activity act) {
        // Ends the wrapper's connection; the price and launch methods need a new init afterward.
        if (null != billingClient) {
            billingClient.destroy();
            billingClient = null;
        }
    }

    private static final class InstanceHolder {
        static final BillingController instance = new BillingController();
    }
}
