/*
 * Sets up rewarded, interstitial, banner and app-open ad units from a string map, starts
 * AppLovinSdk and sends the versions of the bundled ad SDKs to AnalyticsFacade. initWithConfig or
 * initWithConfigFlag stores the map in configMap and passes unit ids to initSdk, which sets them
 * on each format's manager. applyUnitIds later switches ids using that same stored map, so it does
 * nothing until one of those init calls has run. initAppLovin needs an Activity, and when
 * SessionPrefs has no uid yet it posts userIdRetryTask to the SdkContext handler with a 2000 ms
 * delay.
 */
package ads3;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.ad.AdContext;
import com.appsflyer.ad.AdEventCallback;
import com.appsflyer.ad.AppsFlyerAppOpenAd;
import com.appsflyer.ad.BannerAdManager;
import com.appsflyer.ad.InterstitialAdManager;
import com.appsflyer.ad.RewardedAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.Map;

import app.core.AnalyticsFacade;
import app.core.SessionPrefs;
import com.appsflyer.independent.SdkContext;
import ads.rewarded.AdEventTracker;

public class MediationInitializer {
    private static String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Null until initWithConfig or initWithConfigFlag runs. It keeps the caller's own map object,
     * so later changes the caller makes to that map are seen by applyUnitIds.
     */
    private static Map<String, String> configMap = null;
    /**
     * Package-private so other classes in ads3 can use it; no method in this class changes it.
     */
    static int userIdAttempts = 0;

    /**
     * One shared instance, so every delayed post from initAppLovin schedules the same Runnable
     * object.
     */
    static final Runnable userIdRetryTask = new UserIdInitializer();

    /**
     * Chooses between two sets of four ids from configMap. When useConfigIds is true and
     * hasValidIds passes, it applies the second set. When hasValidIds fails, it returns without
     * changing any manager. When useConfigIds is false, it applies the first set again.
     */
    public static void applyUnitIds(boolean useConfigIds) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + useConfigIds);
        if (configMap == null) return;

        String rewarded1 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
        String inter1 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
        String banner1 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
        String appOpen1 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));

        String rewarded2 = "";
        String inter2 = "";
        String banner2 = "";
        String appOpen2 = "";
        if (useConfigIds) {
            // Returning here leaves all four managers on the ids they already had.
            if (!hasValidIds(configMap)) return;
            rewarded2 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
            inter2 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
            banner2 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
            appOpen2 = configMap.get(XorCipher.xorToString(new byte[]{}, ""));
        } else {
            rewarded2 = rewarded1;
            inter2 = inter1;
            banner2 = banner1;
            appOpen2 = appOpen1;
        }
        // Uses updateAdUnitId, unlike initSdk's setAdUnitId. A missing map entry reaches the
        // manager as null.
        RewardedAdManager.getInstance().updateAdUnitId(rewarded2);
        InterstitialAdManager.getInstance().updateAdUnitId(inter2);
        BannerAdManager.getInstance().updateAdUnitId(banner2);
        AppsFlyerAppOpenAd.getInstance().updateUnitId(appOpen2);
    }

    /**
     * SdkContext.setContext must run first, because logSdkVersions reads SdkContext.getContext()
     * at the end. extra2 and extra3 are only logged in debug builds, and appOpenId is never
     * logged.
     */
    public static void initSdk(Application app, String rewardedId, String interstitialId, String bannerId, String appOpenId, String extra2, String extra3) {
        boolean isDebug = AdContext.isDebug(app);

        SdkContext.setContext(app);
        AnalyticsFacade.init(app);
        RewardedAdManager.getInstance().setAdUnitId(rewardedId);
        InterstitialAdManager.getInstance().setAdUnitId(interstitialId);
        BannerAdManager.getInstance().setAdUnitId(bannerId);
        // init(app) returns the object on which setUnitId is then called.
        AppsFlyerAppOpenAd.getInstance().init(app).setUnitId(appOpenId);

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (isDebug) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + rewardedId + XorCipher.xorToString(new byte[]{}, "") + interstitialId + XorCipher.xorToString(new byte[]{}, "") + bannerId + XorCipher.xorToString(new byte[]{}, "") + extra2 + XorCipher.xorToString(new byte[]{}, "") + extra3);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else {
            // Release builds log only the first five characters. For example, a 10-character id
            // logs characters 0 to 4, while an id of 6 characters or fewer logs nothing.
            if (!TextUtils.isEmpty(rewardedId) && rewardedId.length() > 6) {
                String zone = rewardedId.substring(0, 5);
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + zone);
            }
        }
        logSdkVersions();
    }

    /**
     * Returns true as soon as one of three entries is non-empty and differs from a fixed
     * comparison string. The entries are checked in order, and the fourth id read elsewhere is not
     * checked. A null map throws NullPointerException.
     */
    private static boolean hasValidIds(Map<String, String> map) {
        boolean isValid = false;
        String rd = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String it = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String bn = map.get(XorCipher.xorToString(new byte[]{}, ""));

        if (!TextUtils.isEmpty(rd) && !TextUtils.equals(rd, XorCipher.xorToString(new byte[]{}, ""))) {
            isValid = true;
        } else if (!TextUtils.isEmpty(it) && !TextUtils.equals(it, XorCipher.xorToString(new byte[]{}, ""))) {
            isValid = true;
        } else if (!TextUtils.isEmpty(bn) && !TextUtils.equals(bn, XorCipher.xorToString(new byte[]{}, ""))) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Holds a single listener: each call to setAppOpenListener replaces the previous one, and
     * passing null clears it.
     */
    private static AdEventCallback appOpenListener=null;
    public static void setAppOpenListener(AdEventCallback listener) {
        appOpenListener = listener;
    }

    /**
     * The id is handed only to the current listener. If no listener is set, the id is dropped and
     * not kept for later.
     */
    public static void setAppOpenId(String id) {
        if(appOpenListener!=null) appOpenListener.onEvent(id);
    }

    public static void forwardEvent(String eventType, String adFormat, Object ad) {
        AdEventTracker.logAdEventUnchecked(eventType, adFormat, ad);
    }

    /**
     * Sends one analytics event per SDK version. All calls share one try block, so an exception
     * from any getter stops the remaining reports, while the events already sent stay sent.
     */
    private static void logSdkVersions() {
        try {
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), AppLovinSdk.VERSION);
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), BuildConfigApi.getVersionName(SdkContext.getContext()));
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), AppLovinSdk.VERSION);
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), UnityAds.getVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), AdColony.getSDKVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), InneractiveAdManager.getVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), Tapjoy.getVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), Chartboost.getSDKVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), InMobiSdk.getVersion());
            reportEvent(XorCipher.xorToString(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every version report uses the same event name and differs only in the name and value inside
     * the ParamMap.
     */
    private static void reportEvent(String name, String value) {
        AnalyticsFacade.logEventMap(XorCipher.xorToString(new byte[]{}, ""), new ParamMap(name, value));
    }

    /**
     * configMap is assigned before the lookups, so a null map leaves configMap null and then
     * throws at the first get.
     */
    public static void initWithConfig(Application app, Map<String, String> map) {
        configMap = map;
        initSdk(app,
                map.get(XorCipher.xorToString(new byte[]{}, "")),
                map.get(XorCipher.xorToString(new byte[]{}, "")),
                map.get(XorCipher.xorToString(new byte[]{}, "")),
                map.get(XorCipher.xorToString(new byte[]{}, "")),
                null, null);
    }

    /**
     * Uses the same choice as applyUnitIds, but when hasValidIds fails it keeps the first set of
     * ids and still initializes, where applyUnitIds would return.
     */
    public static void initWithConfigFlag(Application app, Map<String, String> map, boolean resolvePrimary) {
        configMap = map;
        String rewardedId = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String interstitialId = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String bannerId = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String appOpenId = map.get(XorCipher.xorToString(new byte[]{}, ""));

        if (resolvePrimary) {
            if (hasValidIds(map)) {
                rewardedId = map.get(XorCipher.xorToString(new byte[]{}, ""));
                interstitialId = map.get(XorCipher.xorToString(new byte[]{}, ""));
                bannerId = map.get(XorCipher.xorToString(new byte[]{}, ""));
                appOpenId = map.get(XorCipher.xorToString(new byte[]{}, ""));
            }
        }
        initSdk(app,
                rewardedId,
                interstitialId,
                bannerId,
                appOpenId,
                null, null);
    }

    /**
     * MediationSettings.isMaxMediated compares this fixed name against its MAX string.
     */
    public static String mediationSdk() {
        return XorCipher.xorToString(new byte[]{}, "");
    }

    /**
     * The mediation provider is set before initializeSdk, and the user identifier after it. Any
     * exception is caught and dropped without logging, so a failure here leaves no trace.
     */
    public static void initAppLovin(Activity activity) {
        SdkContext.setActivity(activity);

        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(XorCipher.xorToString(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new SdkInitLogger());
            String uid = SessionPrefs.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                // No user id yet; try again later
                SdkContext.getHandler().postDelayed(userIdRetryTask, 2000);
            }
        } catch (Exception e) {
        }
    }

    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * Forwards the host Activity's pause to MaticooAds, so call it from that Activity's onPause.
     */
    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    /**
     * Matching resume forward, for the Activity's onResume.
     */
    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    /**
     * Reads six entries from map, so map must not be null.
     */
    public static void loadConfig(Application app, Map<String, String> map, boolean forceInit) {
        String extra1 = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String extra2 = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String extra3 = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String extra4 = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String extra6 = map.get(XorCipher.xorToString(new byte[]{}, ""));
        String extra7 = map.get(XorCipher.xorToString(new byte[]{}, ""));
    }

}
