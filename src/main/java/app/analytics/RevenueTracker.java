/*
 * Turns ad revenue JSON events into Firebase Analytics events. onRevenueEvent logs every event as
 * received. Once the feature is enabled and an LTV configuration has arrived through
 * onUpdateLtv24HJson, it also passes positive revenue to handleRevenue. handleRevenue clears the
 * stored totals when a new 24-hour window starts, then updates three kinds of running sum: the
 * total (reported at each bucket threshold it crosses), the pending sum (reported at 0.01), and
 * one scaled sum per entry of eventThresholds. The sums are kept in Prefs as floats, so they
 * survive restarts. init must run first, or firebaseAnalytics stays null and nothing is sent.
 */
package app.analytics;

import app.crypto.XorCipher;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.SdkContext;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads3.MediationSettings;

import app.util2.AppHelper;
import app.attribution.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RevenueTracker {
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Maps an event name suffix to the share of each revenue amount credited to it. It is filled
     * only by init, so before that the reset loop and reportEventRevenues have nothing to iterate.
     */
    private final Map<String, Double> eventThresholds = new HashMap<>();//事件名和比率

    private FirebaseAnalytics firebaseAnalytics = null;
    /**
     * Last accepted LTV configuration; while it is empty, onRevenueEvent stops right after logging
     * the raw event.
     */
    private String ltvJson = "";
    /**
     * Set in init from the app's debuggable flag and used only to gate verbose logging.
     */
    private boolean debug = false;

    private static RevenueTracker instance;
    private static String ltvTimeKey = "";
    private static String ltvSumKey = "";
    private static String pendingSumKey = "";
    private static String eventPrefix = "";

    /**
     * Five LTV thresholds, whose indexes match the bucket names chosen in reportBuckets. While
     * they are all zero no bucket can fire, because the total is never below zero.
     */
    private double[] ltvBuckets = new double[] { 0,0,0,0,0 };
    private RevenueTracker() {
    }

    static {
        // Prefs keys for the window start time, the running total and the pending sum, plus the
        // prefix that buildKey puts on each per-event sum key.
        ltvTimeKey = XorCipher.xorToString(new byte[]{}, "");
        ltvSumKey = XorCipher.xorToString(new byte[]{}, "");
        pendingSumKey = XorCipher.xorToString(new byte[]{}, "");
        eventPrefix = XorCipher.xorToString(new byte[]{}, "");
    }

    //自然价值达到某金额后上报
    private void logRevenue(double value) {
        // Sends the pending sum as a single event; without init nothing is sent, but
        // accumulatePending still clears the stored sum afterwards.
        if (firebaseAnalytics == null) return;
        Bundle params = new Bundle();
        params.putDouble(XorCipher.xorToString(new byte[]{}, ""), value);
        params.putString(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));

        firebaseAnalytics.logEvent(buildEventName(XorCipher.xorToString(new byte[]{}, "")), params);

        if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
    }

    // 根据 tag 拼接事件名
    private String buildEventName(String tag) {
        // Every event except the one from logJsonEvent is named as the SDK prefix, then a fixed
        // separator, then the tag.
        return MediationSettings.getSdkPrefix() + XorCipher.xorToString(new byte[]{}, "") + tag;
    }

    //将此次时间价值累计
    private void accumulateTotal(double eventRevenue) {
        // The total is stored as a float, so it is widened on read and narrowed on write. Both the
        // old and the new value go to reportBuckets so it can see which thresholds were crossed.
        double oldSum = Prefs.getFloat(SdkContext.getContext(), ltvSumKey, 0.0f);
        float newSum = (float) (oldSum + eventRevenue);
        Prefs.putFloat(SdkContext.getContext(), ltvSumKey, newSum);

        reportBuckets(oldSum, newSum);
    }

    //累计此次的自然价值
    private void accumulatePending(double eventRevenue) {
        double oldPending = Prefs.getFloat(SdkContext.getContext(), pendingSumKey, 0.0f);
        float newPending = (float) (oldPending + eventRevenue);

        if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+newPending);

        // Example: pending 0.004 plus revenue 0.007 gives 0.011, which is reported and reset to 0;
        // plus 0.003 instead, it would give 0.007 and simply be stored.
        if (newPending >= 0.01f) {
            // 自然价值已经超过0.01, 上报
            logRevenue(newPending);
            // 自然价值归零
            Prefs.putFloat(SdkContext.getContext(), pendingSumKey, 0f);
        } else {
            // 自然价值未超过0.01,仅累计
            Prefs.putFloat(SdkContext.getContext(), pendingSumKey, newPending);
        }
    }

    private void handleRevenue(double eventRevenue) {
        // When the feature is off, nothing is accumulated, and the daily window is not checked or
        // advanced.
        if (!isEnabled()) return;

        if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+eventRevenue);

        // ① 判断是否需要清零重置
        if (shouldResetDaily()) {
            // The total, the pending sum and every per-event sum are cleared before this revenue
            // is added, so it counts toward the new window and bucket thresholds can fire again.
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            Prefs.putFloat(SdkContext.getContext(), ltvSumKey, 0f);
            Prefs.putFloat(SdkContext.getContext(), pendingSumKey, 0f);

            for (String key : eventThresholds.keySet()) {
                Prefs.putFloat(SdkContext.getContext(), buildKey(key), 0f);
            }
        }

        // ② 累计参与比率的 ltv 和 自然价值
        accumulateTotal(eventRevenue);
        // Runs after accumulateTotal, so the bucket reports come before the pending report, and
        // the per-event reports come last.
        accumulatePending(eventRevenue);

        // 上报按比率提取的事件：
        reportEventRevenues(eventRevenue);
    }

    /**
     * For each configured event, revenue times rate is added to its stored sum, which is reported
     * and cleared once it reaches 0.01. Example: with rate 0.6, revenue 0.01 stores 0.006; the
     * next 0.01 brings it to 0.012, which is reported and reset to 0.
     */
    private void reportEventRevenues(double eventRevenue) {
        // Unlike the other accumulators, this returns before touching Prefs, so per-event sums do
        // not grow before init.
        if (firebaseAnalytics == null) return;

        for (Map.Entry<String, Double> entry : eventThresholds.entrySet()) {
            try {
                String key = entry.getKey();  // 事件名
                double rate = entry.getValue();       // 比率
                String eventKey = buildKey(key);

                double eventValue = eventRevenue * rate;//计算此次要上报的金额
                double oldSum = Prefs.getFloat(SdkContext.getContext(), eventKey, 0.0f);//获取曾经累计的
                float newSum = (float) (oldSum + eventValue);//将此次累计
                if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+newSum);
                if (newSum >= 0.01f) {
                    //上报
                    Bundle params = new Bundle();
                    params.putDouble(XorCipher.xorToString(new byte[]{}, ""), newSum);
                    params.putString(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));

                    String eventName = XorCipher.xorToString(new byte[]{}, "") + key;
                    firebaseAnalytics.logEvent(buildEventName(eventName), params);
                    if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+key);

                    Prefs.putFloat(SdkContext.getContext(), eventKey, 0f);
                } else {
                    //更新
                    Prefs.putFloat(SdkContext.getContext(), eventKey, newSum);
                }
            } catch (Exception e) {
                // The exception is caught inside the loop, so one failing entry does not stop the
                // others from being processed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies six fields of the raw revenue JSON into one event. Missing string keys become empty
     * strings, a missing number becomes NaN, and a parse failure is logged and dropped.
     */
    private void logJsonEvent(String jsonString) {
        try {
            if (firebaseAnalytics == null) return;
            JSONObject json = new JSONObject(jsonString);

            Bundle params = new Bundle();
            params.putString(XorCipher.xorToString(new byte[]{}, ""), json.optString(XorCipher.xorToString(new byte[]{}, "")));
            params.putString(XorCipher.xorToString(new byte[]{}, ""), json.optString(XorCipher.xorToString(new byte[]{}, "")));
            params.putString(XorCipher.xorToString(new byte[]{}, ""), json.optString(XorCipher.xorToString(new byte[]{}, "")));
            params.putString(XorCipher.xorToString(new byte[]{}, ""), json.optString(XorCipher.xorToString(new byte[]{}, "")));
            params.putDouble(XorCipher.xorToString(new byte[]{}, ""), json.optDouble(XorCipher.xorToString(new byte[]{}, "")));
            params.putString(XorCipher.xorToString(new byte[]{}, ""), json.optString(XorCipher.xorToString(new byte[]{}, "")));

            // This event name is used as is, without the prefix added by buildEventName.
            firebaseAnalytics.logEvent(XorCipher.xorToString(new byte[]{}, ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分ltv桶上报
    private void reportBuckets(double oldSum, double newSum) {
        if (firebaseAnalytics == null) return;
        double[] buckets = ltvBuckets;//各桶金额

        // Each threshold t with oldSum < t <= newSum fires once, and one large revenue can cross
        // several. Example with buckets 0.1 and 0.5: going from 0.08 to 0.6 sends both the index 0
        // and the index 1 events.
        for (int i = 0; i < buckets.length; i++) {
            if (oldSum < buckets[i] && newSum >= buckets[i]) {
                // 跨过一个新的阈值，触发上报
                Bundle params = new Bundle();
                params.putDouble(XorCipher.xorToString(new byte[]{}, ""), buckets[i]);
                params.putString(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));

                String bucketKey;
                // Indexes 0 to 3 each have their own name, and index 4 falls to the default.
                switch (i) {
                    case 0:
                        bucketKey = XorCipher.xorToString(new byte[]{}, "");
                        break;
                    case 1:
                        bucketKey = XorCipher.xorToString(new byte[]{}, "");
                        break;
                    case 2:
                        bucketKey = XorCipher.xorToString(new byte[]{}, "");
                        break;
                    case 3:
                        bucketKey = XorCipher.xorToString(new byte[]{}, "");
                        break;
                    default:
                        bucketKey = XorCipher.xorToString(new byte[]{}, "");
                }
                firebaseAnalytics.logEvent(buildEventName(bucketKey), params);
                if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+bucketKey);
            }
        }
    }

    //检查是否达到新的24小时，若是则更新存储的时间点
    private static boolean shouldResetDaily() {
        long lastTimeMs = Prefs.getLong(SdkContext.getContext(), ltvTimeKey, 0L);//获取最后一次时间
        long currentTimeMs = System.currentTimeMillis();//获取当前时间

        // Both times are cut to whole hours since the epoch, so the gap is counted in whole hours.
        int lastHours = (int) (lastTimeMs/(1000*60*60));
        int currentHours = (int) (currentTimeMs/(1000*60*60));

        int gapHours = currentHours-lastHours;

        // Example: last 10:00 on day 1, now 11:30 on day 3, gives a gap of 49 hours, so 2 days
        // pass and the new start is 10:00 on day 3, keeping the same anchor. On the first call
        // lastTimeMs is 0, so the check always triggers and the current time is stored.
        if (gapHours >= 24) {
            int passDays = gapHours / 24;//几天
            long passDaysMs = passDays * 24 * 60 * 60 * 1000L;

            // 保持之前的时间点+天数，首次则直接用本次时间
            long newTime = lastTimeMs != 0 ? lastTimeMs + passDaysMs : currentTimeMs;
            Prefs.putLong(SdkContext.getContext(), ltvTimeKey, newTime);
            return true;
        }
        return false;
    }

    //从json中解析ltv bucket   价值桶
    private void parseBuckets(String json) {
        // All five keys must hold numbers. The array is written only after all reads succeed, so a
        // failed parse leaves the old thresholds unchanged.
        if(!isEnabled()) return;
        try {
            JSONObject json2 = new JSONObject(json);
            double bucket4 = json2.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            double bucket3 = json2.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            double bucket2 = json2.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            double bucket1 = json2.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            double bucket0 = json2.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            ltvBuckets[0] = bucket0;
            ltvBuckets[1] = bucket1;
            ltvBuckets[2] = bucket2;
            ltvBuckets[3] = bucket3;
            ltvBuckets[4] = bucket4;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on first use.
     */
    public static RevenueTracker getInstance() {
        if (instance == null) {
            instance = new RevenueTracker();
        }
        return instance;
    }

    /**
     * The raw event is logged even when the feature is disabled. Only revenue above zero is
     * accumulated, and a missing or non-numeric amount is logged and dropped.
     */
    public void onRevenueEvent(String revenueJsonString) {
        //所有收益事件都上报
        logJsonEvent(revenueJsonString);

        if (!isEnabled()) return;

        if (TextUtils.isEmpty(ltvJson)) {
            // 还没拿到ltv json数据
            return;
        }

        try {
            JSONObject json = new JSONObject(revenueJsonString);
            double eventRevenue = json.getDouble(XorCipher.xorToString(new byte[]{}, ""));
            if (eventRevenue > 0) {
                handleRevenue(eventRevenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(SdkContext.getContext());
        debug = (SdkContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        //事件名  比率
        eventThresholds.put(XorCipher.xorToString(new byte[]{}, ""), 0.9);
        eventThresholds.put(XorCipher.xorToString(new byte[]{}, ""), 0.8);
        eventThresholds.put(XorCipher.xorToString(new byte[]{}, ""), 0.7);
        eventThresholds.put(XorCipher.xorToString(new byte[]{}, ""), 0.6);
        eventThresholds.put(XorCipher.xorToString(new byte[]{}, ""), 0.5);
    }

    //解析ltv桶json
    public void onUpdateLtv24HJson(String json24) {
        if (!isEnabled()) return;

        if (debug) Log.v(TAG, XorCipher.xorToString(new byte[]{}, "")+json24);

        // JSON 字符串非空且不等于该常量时更新
        if (!TextUtils.isEmpty(json24) && !TextUtils.equals(json24, XorCipher.xorToString(new byte[]{}, ""))) {
            // ltvJson is set before parsing, so accumulation starts even if parseBuckets then
            // fails and keeps the earlier thresholds.
            ltvJson = json24;
            parseBuckets(json24);
        }
    }

    /**
     * Prefs key for one event's scaled running sum.
     */
    private String buildKey(String key) {
        return eventPrefix + key;
    }

    private boolean isEnabled() {
        return MediationSettings.isEnabled();
    }
}
