package app.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import ads3.AttributionTracker;
import app.lifecycle.Installer;
import crypto.StringDecoder;
import filter.EventFilter;
import payload.DeviceInfoPayload;
import payload.JsonPayload;
import payload.KeyValuePayload;
import payload.NameJsonPayload;
import payload.NameMapPayload;
import payload.NameValuePayload;
import payload.NullPayload;
import payload.NumberPayload;
import payload.TypeTargetPayload;
import payload.TypeValuePayload;
import stats.StatsAgent;

public class AnalyticsFacade {

    static String TAG = StringDecoder.decode(new byte[]{}, "");
    static Tracker implementation = null;

    public static void init() {

    }

    public static void  setDebugMode(boolean mode) {
        FlagHolder.debugEnabled = mode;
    }

    public static void setLogEnabled(boolean enable) {

    }

    public static void setForeground(boolean isForeground) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + isForeground);
        if (implementation != null) {
            implementation.setForeground(isForeground);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static void flushPending() {
        if (implementation != null) {
            implementation.flushPending();
        }
    }

    public static void onLoginSuccess(String uid, String token) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        AppContext.getHandler().post(new UrlUpdateTask(uid, token));
    }

    public static void onLoginSuccess(long defaultUid, String uid, String token) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (defaultUid <= 0 || TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        AppContext.getHandler().post(new UidUpdateTask(defaultUid, uid, token));
    }

    public static void init(Application app, String uid) {
        AppContext.init(app);

        if (implementation != null) {
            return;
        }

        ReportConfig.setUid(uid);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
        AppUtils.putLongPref(AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""),
                java.lang.System.currentTimeMillis());

        try {
            new Installer().init(app, new EventReporter());
        } catch (Exception e) {

        }
        try {
            if (isEnabled()) {
                implementation = new SocketClient();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            } else {
                implementation = new EventReporter2();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
            }
        } catch (Exception e) {

        }

        try {
            Map<String, Object> params = new DefaultParams();
            logEventChecked(StringDecoder.decode(new byte[]{}, ""),
                    params, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        logEventChecked(StringDecoder.decode(new byte[]{}, ""),
                null, true, false);

        try {
            StatsAgent.onEvent(AppContext.getContext(),
                    StringDecoder.decode(new byte[]{}, ""));
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void init(Application app) {
        String uid = ReportConfig.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = StringDecoder.decode(new byte[]{}, "");
        }

        init(app, uid);
    }

    public static boolean isEnabled() {
        return ReportConfig.isUidUnset();
    }

    public static void setStoredValue(String value) {
        AppUtils.putStringPref(AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""), value );
    }

    public static String getStoredValue() {
        return AppUtils.getStringPref(AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, ""),"");
    }

    static private void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (implementation != null) {
            implementation.onResume();
        }
    }

    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (implementation != null) {
            implementation.onPause();
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static void logNormal(String name, String event) {
        logNormalInternal(name, event, false);
    }

    public static void logNormal(String name, JSONObject event, boolean syncSend) {
        if (implementation != null ) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            sendRecord(StringDecoder.decode(new byte[]{}, ""), new NameJsonPayload(name, event), syncSend);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static void logNormal(String name, JSONObject event) {
        logNormal(name, event, false);
    }

    public static void logNormalForJson(String name, String event) {
        logNormalJsonString(name, event, false);
    }

    public static void logNormalJsonString(String name, String event, boolean syncSend) {
        if (implementation != null ) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            try {
                JSONObject data = new JSONObject(event);
                logNormal(name, data, syncSend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static void logNormalJson(String name, JSONObject event) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, ""), name);
            if (event != null) {
                data.put(StringDecoder.decode(new byte[]{}, ""), event);
            }

            logNormal(StringDecoder.decode(new byte[]{}, ""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logNormalInternal(String key, String value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{},
                ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (!EventFilter.getInstance().allowValue(key, value)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new NameValuePayload(key, value), syncSend);
    }

    public static void logAdSimple(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue) {
            logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, null, null, null, null);
    }

    public static void logAdFloat(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, float adRevenue) {
        logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, null, null, null, null);
    }
    public static void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") +
                adSlotId + StringDecoder.decode(new byte[]{}, "") + adUnitId + StringDecoder.decode(new byte[]{}, "") + adRevenue);
        sendAdJson(adSlotId, adUnitId, adRevenue, adSubType, poi, channelId, campaignId, null, null);
        queueRecord(StringDecoder.decode(new byte[]{}, ""), new DeviceInfoPayload(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId));
    }

    public static void logAdFull(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String platformName, String adArea, String channelId, String campaignId) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") +
                adSlotId + StringDecoder.decode(new byte[]{}, "") + adUnitId + StringDecoder.decode(new byte[]{}, "") + adRevenue +
        StringDecoder.decode(new byte[]{}, "")+ adSubType +
                StringDecoder.decode(new byte[]{}, "") + channelId);
        sendAdJson(adSlotId, adUnitId, adRevenue, adSubType, poi, platformName, adArea, channelId, campaignId);
        queueRecord(StringDecoder.decode(new byte[]{}, ""), new DeviceInfoPayload(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, platformName, adArea, channelId, campaignId));
    }

    // Builds the ad revenue JSON and logs it as a normal event.
    private static void sendAdJson(String adLocation, String networkName, double adRevenue, String mediaSourceKey, String placementId, String deviceData, String placementData, String adArea, String platformName) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject values = new JSONObject();
            values.put(StringDecoder.decode(new byte[]{}, ""), networkName);
            values.put(StringDecoder.decode(new byte[]{}, ""), adLocation);
            values.put(StringDecoder.decode(new byte[]{}, ""), mediaSourceKey);
            values.put(StringDecoder.decode(new byte[]{}, ""), placementId);
            values.put(StringDecoder.decode(new byte[]{}, ""), deviceData);
            values.put(StringDecoder.decode(new byte[]{}, ""), placementData);
            values.put(StringDecoder.decode(new byte[]{}, ""), adRevenue);
            values.put(StringDecoder.decode(new byte[]{}, ""), adArea);
            values.put(StringDecoder.decode(new byte[]{}, ""), platformName);

            obj.put(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            obj.put(StringDecoder.decode(new byte[]{}, ""), values);
            logNormal(StringDecoder.decode(new byte[]{}, ""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEffective() {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new NullPayload(), true);
    }

    public static void logUserStatus(String status, String value) {
        logUserStatusInternal(status, value, false);
    }

    public static void logUserStatusInternal(String status, String value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new KeyValuePayload(status, value), syncSend);
        if (status.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(status);
        }
    }

    public static void logInviteCode(String name, String code) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + name);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new TypeValuePayload(name, code), true);
    }

    public static void logUserInvite(String status, String value) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new TypeTargetPayload(status, value), true);
    }

    public static void logEventMap(String event, Map<String, Object> map) {
        logEventWithParams(event, map, false);
    }

    public static void logEventChecked(String event, Map<String, Object> map, boolean syncSend, boolean checkLimit) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (checkLimit && !EventFilter.getInstance().allowEvent(event, map)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new NameMapPayload(event, map), syncSend);
    }

    public static void logEventWithParams(String event, Map<String, Object> params, boolean syncSend) {
        logEventChecked(event, params, syncSend, true);
    }

    public static void logUserEvent(String event, int num) {
        logEventCount(event, num, false);
    }

    public static void logEventCount(String event, int num, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + event);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        sendRecord(StringDecoder.decode(new byte[]{}, ""), new NumberPayload(event, num), syncSend);
        trackEvent(event);
    }

    private static void trackEvent(String event) {
        try {
            AttributionTracker.trackEventWithoutRevenue(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUid() {
        return SessionPrefs.getUid();
    }

    private static void sendRecord(String type, JsonPayload value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        implementation.enqueue(type, value, syncSend);
    }

    private static void queueRecord(String type, JsonPayload value) {
        sendRecord(type, value, true);
    }
}
