/*
 * Routes app analytics calls to one Tracker, which init(Application, String) chooses once and
 * keeps for the life of the process. Each logging method first checks that this tracker exists. It
 * then drops empty names, in some paths runs EventFilter, wraps the arguments in a JsonPayload
 * subtype and passes it to sendRecord, which calls Tracker.enqueue with a type string and a
 * syncSend flag. Before init, logging calls log an error and send nothing. Ad revenue calls
 * produce two records, and count and status events can also go to AttributionTracker.
 */
package app.core;

import app.crypto.XorCipher;
import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import ads3.AttributionTracker;
import ads3.CrashReporter;
import ads3.DefaultParams;
import ads3.Logger;
import app.attribution.Prefs;
import app.lifecycle.Installer;
import filter.EventFilter;
import payload.AdEventPayload;
import payload.JsonPayload;
import payload.KeyValuePayload;
import payload.NameJsonPayload;
import payload.NameMapPayload;
import payload.NameValuePayload;
import payload.NullPayload;
import payload.NumberPayload;
import payload.TypeTargetPayload;
import payload.TypeValuePayload;
import com.appsflyer.independent.SdkContext;

public class AnalyticsFacade {

    /**
     * Log tag shared by every Log call in this class.
     */
    static String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * The single backend every call forwards to. It is null until init(Application, String) builds
     * SocketClient or ReportTracker, and it stays null if that constructor throws. Nothing here
     * resets it, so a later init keeps the first tracker.
     */
    static Tracker implementation = null;
    static boolean netOptUsed = false;

    /**
     * Creates no tracker, so logging stays disabled until an init overload that takes an
     * Application has run.
     */
    public static void init() {

    }

    public static void  setDebugMode(boolean mode) {
        Logger.setEnabled(mode);
    }

    public static void setLogEnabled(boolean enable) {

    }

    /**
     * Forwards the foreground state to the tracker; before init it only logs an error.
     */
    public static void setForeground(boolean isForeground) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + isForeground);
        if (implementation != null) {
            implementation.setForeground(isForeground);
        } else {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    public static void flushPending() {
        if (implementation != null) {
            implementation.flushPending();
        }
    }

    /**
     * Runs LoginUpdateTask on SdkContext's handler thread and returns at once. Both uid and token
     * must be non-empty, otherwise the call is logged and dropped.
     */
    public static void onLoginSuccess(String uid, String token) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        SdkContext.getHandler().post(new LoginUpdateTask(uid, token));
    }

    /**
     * Adds the rule that defaultUid must be positive, so 0 or -1 is rejected before UidUpdateTask
     * is posted.
     */
    public static void onLoginSuccess(long defaultUid, String uid, String token) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if (defaultUid <= 0 || TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        SdkContext.getHandler().post(new UidUpdateTask(defaultUid, uid, token));
    }

    public static void init(Application app, String uid) {
        // Runs before the guard below, so a repeated init still replaces the stored context while
        // the first tracker and uid remain.
        SdkContext.setContext(app);

        if (implementation != null) {
            return;
        }

        // Stored before isEnabled is evaluated, so the choice of tracker sees this uid.
        ReportConfig.setUid(uid);

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + uid);
        // Saves the current time in Prefs, once for each init that gets past the guard.
        Prefs.putLong(SdkContext.getContext(),
                XorCipher.xorToString(new byte[]{}, ""),
                java.lang.System.currentTimeMillis());

        // Installer failures are swallowed so that tracker creation still runs.
        try {
            new Installer().init(app, new EventReporter());
        } catch (Exception e) {

        }
        // If either constructor throws, implementation stays null and the startup events below
        // only log errors.
        try {
            if (isEnabled()) {
                implementation = new SocketClient();
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + uid);
            } else {
                implementation = new ReportTracker();
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + uid);
            }
        } catch (Exception e) {

        }

        // First startup event. It carries DefaultParams, is sent async and skips EventFilter
        // because checkLimit is false.
        try {
            Map<String, Object> params = new DefaultParams();
            logEventChecked(XorCipher.xorToString(new byte[]{}, ""),
                    params, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second startup event, with a null map and syncSend true.
        logEventChecked(XorCipher.xorToString(new byte[]{}, ""),
                null, true, false);

        try {
            CrashReporter.onEvent(SdkContext.getContext(),
                    XorCipher.xorToString(new byte[]{}, ""));
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the uid from ReportConfig and falls back to a constant string when that uid is null or
     * empty.
     */
    public static void init(Application app) {
        String uid = ReportConfig.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = XorCipher.xorToString(new byte[]{}, "");
        }

        init(app, uid);
    }

    /**
     * True when ReportConfig reports no uid set; init then picks SocketClient.
     */
    public static boolean isEnabled() {
        return ReportConfig.isUidUnset();
    }

    public static void setStoredValue(String value) {
        Prefs.putString(SdkContext.getContext(),
                XorCipher.xorToString(new byte[]{}, ""), value );
    }

    /**
     * Returns "" when nothing has been stored under the key.
     */
    public static String getStoredValue() {
        return Prefs.getString(SdkContext.getContext(),
                XorCipher.xorToString(new byte[]{}, ""),"");
    }

    static private void onResume() {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (implementation != null) {
            implementation.onResume();
        }
    }

    /**
     * Forwards to the tracker, or logs an error when init has not created one.
     */
    static void onPause() {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (implementation != null) {
            implementation.onPause();
        } else {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Goes through logNormalInternal, so unlike the JSON overloads it is subject to
     * EventFilter.allowValue.
     */
    public static void logNormal(String name, String event) {
        logNormalInternal(name, event, false);
    }

    /**
     * No empty-name check and no filter; the name and object go straight into a NameJsonPayload.
     */
    public static void logNormal(String name, JSONObject event, boolean syncSend) {
        if (implementation != null ) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            sendRecord(XorCipher.xorToString(new byte[]{}, ""), new NameJsonPayload(name, event), syncSend);
        } else {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    public static void logNormal(String name, JSONObject event) {
        logNormal(name, event, false);
    }

    public static void logNormalForJson(String name, String event) {
        logNormalJsonString(name, event, false);
    }

    /**
     * Parses the string as a JSON object. Input such as "[1]" or "abc" throws; the exception is
     * printed and the event is dropped.
     */
    public static void logNormalJsonString(String name, String event, boolean syncSend) {
        if (implementation != null ) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            try {
                JSONObject data = new JSONObject(event);
                logNormal(name, data, syncSend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Wraps name and event in a new object that is logged under a fixed name. A null event yields
     * an object that holds only the name. logNormal repeats the tracker check.
     */
    public static void logNormalJson(String name, JSONObject event) {
        try {
            JSONObject data = new JSONObject();
            data.put(XorCipher.xorToString(new byte[]{}, ""), name);
            if (event != null) {
                data.put(XorCipher.xorToString(new byte[]{}, ""), event);
            }

            logNormal(XorCipher.xorToString(new byte[]{}, ""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: a missing tracker is logged, an empty key returns silently, and only then is
     * the value filtered.
     */
    public static void logNormalInternal(String key, String value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{},
                ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (!EventFilter.getInstance().allowValue(key, value)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + key);
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new NameValuePayload(key, value), syncSend);
    }

    /**
     * Delegates to logAd with all four optional fields null.
     */
    public static void logAdSimple(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue) {
            logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, null, null, null, null);
    }

    /**
     * The float is widened to double, so 0.1f arrives as 0.10000000149011612.
     */
    public static void logAdFloat(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, float adRevenue) {
        logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, null, null, null, null);
    }
    /**
     * Sends the JSON summary asynchronously through sendAdJson, then queues an AdEventPayload
     * synchronously through queueRecord.
     */
    public static void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adType + XorCipher.xorToString(new byte[]{}, "") +
                adSlotId + XorCipher.xorToString(new byte[]{}, "") + adUnitId + XorCipher.xorToString(new byte[]{}, "") + adRevenue);
        sendAdJson(adSlotId, adUnitId, adRevenue, adSubType, poi, channelId, campaignId, null, null);
        queueRecord(XorCipher.xorToString(new byte[]{}, ""), new AdEventPayload(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId));
    }

    /**
     * Same two-record flow as logAd, with platformName and adArea included in both records.
     */
    public static void logAdFull(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String platformName, String adArea, String channelId, String campaignId) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adType + XorCipher.xorToString(new byte[]{}, "") +
                adSlotId + XorCipher.xorToString(new byte[]{}, "") + adUnitId + XorCipher.xorToString(new byte[]{}, "") + adRevenue +
        XorCipher.xorToString(new byte[]{}, "")+ adSubType +
                XorCipher.xorToString(new byte[]{}, "") + channelId);
        sendAdJson(adSlotId, adUnitId, adRevenue, adSubType, poi, platformName, adArea, channelId, campaignId);
        queueRecord(XorCipher.xorToString(new byte[]{}, ""), new AdEventPayload(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, platformName, adArea, channelId, campaignId));
    }

    // Builds the ad revenue JSON and logs it as a normal event.
    private static void sendAdJson(String adSlotId, String adUnitId, double adRevenue, String adSubType, String poi, String platformName, String adArea, String channelId, String campaignId) {
        // JSONObject.put with a null value leaves that key out, so optional fields that are not
        // supplied are simply missing. A NaN or infinite adRevenue makes put throw, which skips
        // this JSON record while the caller still queues its AdEventPayload.
        try {
            JSONObject obj = new JSONObject();
            JSONObject values = new JSONObject();
            values.put(XorCipher.xorToString(new byte[]{}, ""), adUnitId);
            values.put(XorCipher.xorToString(new byte[]{}, ""), adSlotId);
            values.put(XorCipher.xorToString(new byte[]{}, ""), adSubType);
            values.put(XorCipher.xorToString(new byte[]{}, ""), poi);
            values.put(XorCipher.xorToString(new byte[]{}, ""), platformName);
            values.put(XorCipher.xorToString(new byte[]{}, ""), adArea);
            values.put(XorCipher.xorToString(new byte[]{}, ""), adRevenue);
            values.put(XorCipher.xorToString(new byte[]{}, ""), channelId);
            values.put(XorCipher.xorToString(new byte[]{}, ""), campaignId);

            obj.put(XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""));
            obj.put(XorCipher.xorToString(new byte[]{}, ""), values);
            // Sent without sync; logNormal checks the tracker again.
            logNormal(XorCipher.xorToString(new byte[]{}, ""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty NullPayload synchronously and takes no arguments.
     */
    public static void logEffective() {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new NullPayload(), true);
    }

    public static void logUserStatus(String status, String value) {
        logUserStatusInternal(status, value, false);
    }

    /**
     * The status record is sent first. Only statuses ending in a fixed suffix are also passed to
     * AttributionTracker.
     */
    public static void logUserStatusInternal(String status, String value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + status);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new KeyValuePayload(status, value), syncSend);
        if (status.endsWith(XorCipher.xorToString(new byte[]{}, ""))) {
            trackEvent(status);
        }
    }

    /**
     * Always sent synchronously. An empty name is dropped, but the code itself may be null or
     * empty.
     */
    public static void logInviteCode(String name, String code) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + name);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new TypeValuePayload(name, code), true);
    }

    /**
     * Same rules as logInviteCode, using a TypeTargetPayload.
     */
    public static void logUserInvite(String status, String value) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + status);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new TypeTargetPayload(status, value), true);
    }

    /**
     * Goes through logEventWithParams, so EventFilter.allowEvent applies and the event is sent
     * async.
     */
    public static void logEventMap(String event, Map<String, Object> map) {
        logEventWithParams(event, map, false);
    }

    /**
     * checkLimit decides whether EventFilter may reject the event. The map may be null and is
     * passed through as is.
     */
    public static void logEventChecked(String event, Map<String, Object> map, boolean syncSend, boolean checkLimit) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (checkLimit && !EventFilter.getInstance().allowEvent(event, map)) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + event);
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new NameMapPayload(event, map), syncSend);
    }

    public static void logEventWithParams(String event, Map<String, Object> params, boolean syncSend) {
        logEventChecked(event, params, syncSend, true);
    }

    public static void logUserEvent(String event, int num) {
        logEventCount(event, num, false);
    }

    /**
     * Every non-empty event produces a NumberPayload record and then an AttributionTracker event
     * without revenue.
     */
    public static void logEventCount(String event, int num, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + event);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        sendRecord(XorCipher.xorToString(new byte[]{}, ""), new NumberPayload(event, num), syncSend);
        trackEvent(event);
    }

    /**
     * Prints exceptions from AttributionTracker and never rethrows them, so a failure there cannot
     * break a logging call.
     */
    private static void trackEvent(String event) {
        try {
            AttributionTracker.trackEventWithoutRevenue(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Equivalent to logEventChecked with no filter and async sending.
     */
    public static void addParams(String event, Map<String, Object> params) {
        logEventChecked(event, params, false, false);
    }

    /**
     * Reads ANDROID_ID through the context that init stored in SdkContext.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(SdkContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void useNetOpt(boolean use) {
        netOptUsed = use;
    }

    /**
     * Read from SessionPrefs, not from the ReportConfig uid that init sets.
     */
    public static String getUid() {
        return SessionPrefs.getUid();
    }

    /**
     * The last tracker check before enqueue; syncSend is passed to the tracker unchanged.
     */
    private static void sendRecord(String type, JsonPayload value, boolean syncSend) {
        if (implementation == null) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        implementation.enqueue(type, value, syncSend);
    }

    /**
     * Always requests synchronous sending.
     */
    private static void queueRecord(String type, JsonPayload value) {
        sendRecord(type, value, true);
    }
}
