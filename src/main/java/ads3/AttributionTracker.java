/*
 * Wraps the Adjust SDK for attribution and event reporting. init hands the Application to
 * AttributionState and AnalyticsFacade, configures Adjust when a token is given, logs the stored
 * campaign or live attribution to AnalyticsFacade, and registers parameter providers. Event calls
 * look up an Adjust event token for the caller's key in the map held by AttributionState, which
 * setGlobalParams fills, then pass it to trackAdjustEvent. getRdType derives a type from the
 * current Adjust attribution and caches it in Prefs. fetchRemoteRdType reads a stored value and
 * starts a background AdvertisingIdFetcher when it is empty.
 */
package ads3;

import app.crypto.XorCipher;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.oaid.AdjustOaid;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.attribution.AttributionState;
import app.attribution.Prefs;
import app.core.AnalyticsFacade;

/**
 * Attribution Tracker - 使用 Adjust SDK 上报事件
 *
 * 该类封装了 Adjust 事件追踪的逻辑，支持基于映射的事件追踪
 */
public class AttributionTracker {

    private static String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Set through setOnAttributionChangedListener; init gives Adjust its own AttributionListener
     * instead of this field.
     */
    static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * 使用 Adjust 触发事件上报
     *
     * @param eventKey     事件标识符
     * @param eventToken   Adjust 事件令牌
     * @param revenue      收入金额（小于 0 表示无收入数据）
     * @param currency     货币代码
     * @param orderId      订单 ID（可选）
     * @return 事件是否成功触发
     */
    private static boolean trackAdjustEvent(String eventKey, String eventToken, double revenue, String currency, String orderId) {
        // The token comes from the key-to-token map looked up by the trackMapped* callers.
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // Revenue is attached only when both conditions hold: 0.99 with a currency is sent, but
        // 0.99 with a null currency is dropped silently. The no-revenue callers pass -1.0, which
        // fails the first test.
        if (revenue >= 0.0 && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(revenue, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            adjustEvent.setOrderId(orderId);
        }
        Adjust.trackEvent(adjustEvent);
        // The detailed trace is written only when Prefs reports debug mode.
        if (Prefs.isDebug(AttributionState.getContext())) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + eventKey + XorCipher.xorToString(new byte[]{}, "") + eventToken + XorCipher.xorToString(new byte[]{}, "") + revenue + XorCipher.xorToString(new byte[]{}, "") + currency + XorCipher.xorToString(new byte[]{}, "") + orderId);
        }
        // Reaching this line means a mapping was found and the event was handed to Adjust; it says
        // nothing about delivery.
        return true;
    }

    /**
     * 使用 Adjust 基于映射的方法触发事件
     *
     * @param eventKey   事件标识符
     * @param revenue    收入金额
     * @param currency   货币代码
     * @param orderId    订单 ID
     * @return 事件是否成功触发
     */
    public static boolean trackMappedEvent(String eventKey, double revenue, String currency, String orderId) {
        // An unmapped key is logged at info level and returns false without touching Adjust. A key
        // mapped to null still passes containsKey and reaches trackAdjustEvent.
        if (AttributionState.getParams().containsKey(eventKey)) {
            return trackAdjustEvent(eventKey, AttributionState.getParams().get(eventKey), revenue, currency, orderId);
        } else {
            Log.i(TAG, XorCipher.xorToString(new byte[]{}, "") + eventKey);
            return false;
        }
    }

    /**
     * Returns the stored value, or an empty string when nothing has been saved.
     */
    public static String getStoredNetwork() {
        return Prefs.getString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
    }

    /**
     * A previously cached type wins, so attribution is inspected only until a type has been
     * written to Prefs.
     */
    public static String getRdType() {
        String type = Prefs.getString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(type)) {
            return type;
        }
        // The substrings are tested in array order, and the first one found in the creative is the
        // result.
        String[] brands = new String[]{XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, "")};
        // Any exception from the SDK is swallowed, and type then keeps the value read from Prefs.
        try {
            AdjustAttribution attr = Adjust.getAttribution();
            if (attr != null) {
                String creative = attr.creative;
                if (!TextUtils.isEmpty(creative)) {
                    // Only the creative is lowercased, so a brand entry must be lowercase to ever
                    // match.
                    String creativeLower = creative.toLowerCase();
                    for (String brand : brands) {
                        if (creativeLower.contains(brand)) {
                            // A brand match is cached and returned at once, skipping the network
                            // check below.
                            Prefs.putString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), brand);
                            return brand;
                        }
                    }
                }

                String network = attr.network;
                // With an empty network a fallback type is returned but not cached, so a later
                // call checks attribution again.
                if (TextUtils.isEmpty(network)) {
                    type = XorCipher.xorToString(new byte[]{}, "");
                } else {
                    String networkLower = network.toLowerCase();
                    // Containing any one of the three substrings selects the first type, and
                    // anything else selects the second. Both outcomes are cached at the write
                    // below.
                    if (networkLower.contains(XorCipher.xorToString(new byte[]{}, "")) || networkLower.contains(XorCipher.xorToString(new byte[]{}, "")) || networkLower.contains(XorCipher.xorToString(new byte[]{}, ""))) {
                        type = XorCipher.xorToString(new byte[]{}, "");
                    } else {
                        type = XorCipher.xorToString(new byte[]{}, "");
                    }
                    Prefs.putString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), type);
                }
            } else {
                // With no attribution yet, a fallback type is returned uncached.
                type = XorCipher.xorToString(new byte[]{}, "");
            }
        } catch (Exception exception) {
        }
        return type;
    }

    public static String getStoredCampaign() {
        return Prefs.getString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
    }

    /**
     * 基于事件键触发 Adjust 事件
     *
     * @param eventKey 事件标识符
     * @return 事件是否成功触发
     */
    public static boolean trackEventByKey(String eventKey) {
        // The -1.0 and nulls mean no revenue and no order ID. An unmapped key is logged at info
        // level.
        return trackMappedEvent(eventKey, -1.0, null, null);
    }

    private static String fetchRemoteRdType() {
        try {
            // An empty value starts the fetcher on a new thread and returns at once without
            // waiting for it. init ignores the returned value.
            String type = Prefs.getString(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(type)) {
                new Thread(new AdvertisingIdFetcher()).start();
                return "";
            }
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + type);
            return type;
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * 设置全局参数映射
     *
     * @param params 参数映射
     */
    public static void setGlobalParams(Map<String, String> params) {
        // Null is replaced by an empty map, so later containsKey lookups get a map rather than
        // null.
        AttributionState.setParams(params != null ? params : new HashMap<>());
    }

    /**
     * 不带收入数据的 Adjust 事件触发
     *
     * @param eventKey   事件标识符
     * @return 事件是否成功触发
     */
    public static boolean trackEventWithoutRevenue(String eventKey) {
        // Same as trackEventByKey except that an unmapped key is logged at debug level rather than
        // info.
        return trackMappedEventWithOrder(eventKey, -1.0, null, null);
    }

    /**
     * 初始化属性追踪
     *
     * @param context 应用上下文
     * @param adjustToken Adjust 令牌
     */
    public static void init(Application context, String adjustToken) {
        // Taken before any setup and passed to AttributionListener, so the listener can measure
        // time from the start of init.
        long initTime = System.currentTimeMillis();
        // 初始化属性状态管理
        AttributionState.init(context);
        // 初始化分析门面
        AnalyticsFacade.init(context);

        // Without a token Adjust is not configured, but the getAttribution calls below still run
        // inside try blocks.
        if (adjustToken != null) {
            // 读取 OAID
            AdjustOaid.readOaid(context);
            // 构建 Adjust 配置
            boolean isDebug = Prefs.isDebug(context);
            // The environment string passed to AdjustConfig is chosen by the debug flag, which
            // also raises SDK logging to verbose.
            String environment = isDebug ? XorCipher.xorToString(new byte[]{}, "") : XorCipher.xorToString(new byte[]{}, "");
            AdjustConfig adjustConfig = new AdjustConfig(context, adjustToken, environment);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }
            // 设置归因变化监听
            adjustConfig.setOnAttributionChangedListener(new AttributionListener(initTime));
            Adjust.onCreate(adjustConfig);
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        // A stored campaign takes priority; the live Adjust network is consulted only when none is
        // saved.
        String storedCampaign = getStoredCampaign();
        if (!TextUtils.isEmpty(storedCampaign)) {
            AnalyticsFacade.logUserStatusInternal(XorCipher.xorToString(new byte[]{}, ""), storedCampaign, true);
        } else {
            try {
                String network = "";
                AdjustAttribution attr = Adjust.getAttribution();
                if (null != attr) {
                    network = attr.network;
                }
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + network);
                // The network is lowercased and compared against one fixed value, which is never
                // logged.
                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), XorCipher.xorToString(new byte[]{}, ""))) {
                    AnalyticsFacade.logUserStatusInternal(XorCipher.xorToString(new byte[]{}, ""), network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The snapshot is logged only when a network is present and a stored time above 0 exists.
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long validTime = Prefs.getLong(AttributionState.getContext(), XorCipher.xorToString(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network) && validTime > 0L) {
                JSONObject attrData = new JSONObject();
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.trackerToken);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.trackerName);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.network);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.campaign);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.adgroup);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.creative);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.clickLabel);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.adid);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.costType);
                // costAmount is numeric, so it goes through putJsonObject rather than
                // putJsonString.
                Prefs.putJsonObject(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.costAmount);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.costCurrency);
                Prefs.putJsonString(attrData, XorCipher.xorToString(new byte[]{}, ""), attribution.fbInstallReferrer);

                // The outer object pairs the stored time with the nested attribution fields.
                JSONObject json = new JSONObject();
                Prefs.putJsonLong(json, XorCipher.xorToString(new byte[]{}, ""), validTime);
                Prefs.putJsonObject(json, XorCipher.xorToString(new byte[]{}, ""), attrData);
                AnalyticsFacade.logNormal(XorCipher.xorToString(new byte[]{}, ""), json, true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // 读取已保存的类型，为空时在后台线程刷新
        fetchRemoteRdType();
        // Two parameter providers are registered after attribution has been logged.
        AnalyticsFacade.addParams(XorCipher.xorToString(new byte[]{}, ""), new DefaultEventParams());
        AnalyticsFacade.addParams(XorCipher.xorToString(new byte[]{}, ""), new SdkInfoParams());
    }

    /**
     * Forwards lifecycle pauses so Adjust can track sessions; pair it with onResume.
     */
    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        AttributionTracker.onAttributionChangedListener = listener;
    }

    /**
     * 使用 Adjust 触发带收入的事件
     *
     * @param eventKey   事件标识符
     * @param revenue    收入金额
     * @param currency   货币代码
     * @return 事件是否成功触发
     */
    public static boolean trackMappedRevenueEvent(String eventKey, double revenue, String currency) {
        return trackMappedEvent(eventKey, revenue, currency, null);
    }

    /**
     * Identical lookup to trackMappedEvent, but a missing key is logged at debug level instead of
     * info.
     */
    public static boolean trackMappedEventWithOrder(String eventKey, double revenue, String currency, String orderId) {
        if (AttributionState.getParams().containsKey(eventKey)) {
            return trackAdjustEvent(eventKey, AttributionState.getParams().get(eventKey), revenue, currency, orderId);
        } else {
            Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + eventKey);
            return false;
        }
    }

    /**
     * 使用 Adjust 触发带收入的事件
     *
     * @param eventKey   事件标识符
     * @param revenue    收入金额
     * @param currency   货币代码
     * @return 事件是否成功触发
     */
    public static boolean trackRevenueEvent(String eventKey, double revenue, String currency) {
        // Passes no order ID; revenue is still dropped when the currency is empty.
        return trackMappedEventWithOrder(eventKey, revenue, currency, null);
    }
}
