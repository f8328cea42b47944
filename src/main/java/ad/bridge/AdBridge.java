/*
 * Exposes one shared object that a Unity game calls to reach ads, billing, analytics and sign-in
 * services. Most methods pass their arguments unchanged to the AppsFlyerLib singleton, while
 * banner, interstitial and rewarded-video calls go to AdManager and sign-in calls go to
 * ads.SignInController. initSdk should run first: it restarts the session clock and stores the
 * context that UnitySendMessage's debug check reads. initAds then installs listener objects, each
 * holding this bridge, before starting AdManager and creating the default sign-in callback.
 * Results reach the game through UnitySendMessage, which sends nothing until enableUnityMessages
 * is called, and startup and session events are built as nested JSON and sent through logNormal.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import com.quaviro.screpvp.PackageHelper;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import app.crypto.XorCipher;
import org.json.JSONObject;

public class AdBridge {

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to reach this object.
     */
    private final static AdBridge INSTANCE = new AdBridge();
    private static String TAG = "";

    static {
        // Computed once from XorCipher when the class loads and used only as the log tag in
        // UnitySendMessage.
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }

    /**
     * Set when the singleton is built and set again by initSdk, so logSessionDuration measures
     * from whichever of the two happened last.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Stays null until initAds runs initDefaultCallback, so setAdCallback(null) before then hands
     * null to the sign-in controller.
     */
    private ads.SignInCallback defaultCallback;
    /**
     * Gates the send in UnitySendMessage; while false, messages are only logged (in debuggable
     * builds) and then dropped, not queued.
     */
    private boolean unityEnabled = false;
    /**
     * Package-visible flag that showRewardedVideo resets to false before each video; no method in
     * this class sets it to true.
     */
    boolean rewardGranted = false;
    /**
     * Stored by initSdk and read through getContext when UnitySendMessage checks whether the app
     * is debuggable.
     */
    Context context;

    private AdBridge() {
    }

    /**
     * Passes the milliseconds elapsed since startTime to logTimedEvent; for example 45000 ms is
     * kept in the event, while 180000 ms is left out by the under-two-minutes filter there.
     */
    public void logSessionDuration(String eventName) {
        long duration = System.currentTimeMillis() - startTime;
        logTimedEvent(
                eventName, duration,
                PackageHelper.isDebugBuild());
    }

    /**
     * Forwards to the adjust-named tracking call; setAdjustEventTokenMap supplies the map that the
     * same singleton uses for these keys.
     */
    public void trackAdjustEvent(String eventKey) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(eventKey);
    }

    public void fenreRiaHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().fenreRiaHideIconAd(placementId);
    }

    public void fenreRiaShowIconAd(String placementId, int width, int height, int left, int top, boolean centered) {
        AppsFlyerLib.getInstance().fenreRiaShowIconAd(placementId,width,height,left,top,centered);
    }

    public void cashCatHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().cashCatHideIconAd(placementId);
    }

    public void cashCatShowIconAd(String placementId, int width, int height, int left, int top) {
        AppsFlyerLib.getInstance().cashCatShowIconAd(placementId,width,height,left,top);
    }

    public void consumeGSpaceOrder(String orderId) {
        AppsFlyerLib.getInstance().consumeGSpaceOrder(orderId);
    }

    /**
     * Order matters: the clock restarts, verbose logging follows the app's debuggable flag, the
     * SDK is initialised, and the context is saved before the startup event is logged with
     * duration -1, which logTimedEvent's positive-duration check omits.
     */
    public void initSdk(Application context) {
        startTime = System.currentTimeMillis();
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(context));
        AppsFlyerLib.getInstance().init(context);
        this.context = context;
        logTimedEvent(
                XorCipher.xorToString(new byte[]{}, ""), -1,
                PackageHelper.isDebugBuild());
    }

    /**
     * Starts a token request on the sign-in controller; isAdsReady later reports whether that
     * sign-in has completed.
     */
    public void prepareAds() {
        ads.SignInController.getInstance().requestToken();
    }

    public void enableUnityMessages() {
        unityEnabled = true;
    }

    public void flatAdsHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(placementId);
    }

    public void flatAdsShowIconAd(String placementId, int width, int height, int left, int top) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(placementId,width,height,left,top);
    }

    /**
     * Readiness here is the sign-in controller's signed-in state, not whether any ad has loaded.
     */
    public boolean isAdsReady() {
        return ads.SignInController.getInstance().isSignedIn();
    }

    public double getBillingPriceAmount(String productId) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(productId);
    }

    public String getBillingPriceCurrencyCode(String productId) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(productId);
    }

    public String getProductOriginalPrice(String productId) {
        return AppsFlyerLib.getInstance().getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return AppsFlyerLib.getInstance().getProductPrice(productId);
    }

    public String getRdType() {
        return AppsFlyerLib.getInstance().getRdType();
    }

    public boolean isBillingInitSuccess() {
        return AppsFlyerLib.getInstance().isBillingInitSuccess();
    }

    public boolean isBillingTestPackName(Context context) {
        return AppsFlyerLib.getInstance().isBillingTestPackName(context);
    }

    public void launchBillingFlow(String skuId) {
        AppsFlyerLib.getInstance().launchBillingFlow(skuId);
    }

    public void logEffective() {
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String eventName, String params) {
        AppsFlyerLib.getInstance().logNormal(eventName,params);
    }

    public void logNormalForJson(String eventName, String json) {
        AppsFlyerLib.getInstance().logNormalForJson(eventName,json);
    }

    public void logRewardedAdBtnExposure(String placementId) {
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(placementId);
    }

    public void logUserEvent(String eventName, int eventCount) {
        AppsFlyerLib.getInstance().logUserEvent(eventName,eventCount);
    }

    public void logUserInvite(String inviteId, String inviteSource) {
        AppsFlyerLib.getInstance().logUserInvite(inviteId,inviteSource);
    }

    public void logUserStatus(String userGender, String userAge) {
        AppsFlyerLib.getInstance().logUserStatus(userGender,userAge);
    }

    /**
     * The bridge name differs from the target: this forwards to adjustSetTrackEventTokenMap.
     */
    public void setAdjustEventTokenMap(Map<String, String> map) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(map);
    }

    public void mediationHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().mediationHideIconAd(placementId);
    }

    public void mediationLoadIconAd(String placementId) {
        AppsFlyerLib.getInstance().mediationLoadIconAd(placementId);
    }

    public void mediationShowIconAd(String placementId, int width, int height, int left, int top) {
        AppsFlyerLib.getInstance().mediationShowIconAd(placementId,width,height,left,top);
    }

    public void netOpt(int value) {
        AppsFlyerLib.getInstance().netOpt(value);
    }

    public boolean netOptIsSuccessUsed() {
        return AppsFlyerLib.getInstance().netOptIsSuccessUsed();
    }

    public void newbyearHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(placementId);
    }

    public void newbyearOpenInteractive(String placementId) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(placementId);
    }

    public void newbyearShowIconAd(Activity activity, String placementId, int width, int height, int left, int top) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(activity,placementId,width,height,left,top);
    }

    public void okSpinHideIconAd(String placementId) {
        AppsFlyerLib.getInstance().okSpinHideIconAd(placementId);
    }

    public boolean okSpinIsIconReady(String placementId) {
        return AppsFlyerLib.getInstance().okSpinIsIconReady(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public void okSpinLoadIconAd(String placementId) {
        AppsFlyerLib.getInstance().okSpinLoadIconAd(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        AppsFlyerLib.getInstance().okSpinOpenInteractive(placementId);
    }

    public void okSpinShowIconAd(String placementId, int width, int height, int left, int top) {
        AppsFlyerLib.getInstance().okSpinShowIconAd(placementId,width,height,left,top);
    }

    /**
     * Every result goes first to AppsFlyerLib and then to the sign-in controller, with no
     * filtering by request code, so both see all results.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AppsFlyerLib.getInstance().onActivityResult(activity,requestCode,resultCode,data);
        ads.SignInController.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        AppsFlyerLib.getInstance().onDestroy(activity);
    }

    public void onLoginSuccess(String userid, String campaignid) {
        AppsFlyerLib.getInstance().onLoginSuccess(userid,campaignid);
    }

    public void onPause(Activity activity) {
        AppsFlyerLib.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        AppsFlyerLib.getInstance().onResume(activity);
    }

    public void onStart(Activity activity) {
        AppsFlyerLib.getInstance().onStart(activity);
    }

    public void onUpdateLtv24HJson(String json) {
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(json);
    }

    public void queryProductDetails(String[] productIds, String[] productTypes) {
        AppsFlyerLib.getInstance().queryProductDetails(productIds,productTypes);
    }

    public void queryPurchaseHistory() {
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context context, String errorMsg) {
        AppsFlyerLib.getInstance().reportError(context,errorMsg);
    }

    public void setAdsIconConfig(String config) {
        AppsFlyerLib.getInstance().setAdsIconConfig(config);
    }

    public void setAdsInterstitialConfig(String config) {
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(config);
    }

    public void setAdsNewConfig(String config) {
        AppsFlyerLib.getInstance().setAdsNewConfig(config);
    }

    public void setAdsNewbyearConfig(String config) {
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(config);
    }

    public void setNetOptConfig(String skInterId, String netOptConfig) {
        AppsFlyerLib.getInstance().setNetOptConfig(skInterId,netOptConfig);
    }

    public void setSdkConfig(String config) {
        AppsFlyerLib.getInstance().setSdkConfig(config);
    }

    /**
     * Always asks AdManager for the banner with the fixed argument 1; hideBannerAd is its
     * counterpart.
     */
    public void showBanner() {
        AdManager.getInstance().showBannerAd(1);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        AdManager.getInstance().showInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdManager.getInstance().hasRewardedVideo(placement);
    }

    /**
     * Clears rewardGranted before delegating, so the flag read after this video reflects only this
     * showing.
     */
    public void showRewardedVideo(String placement) {
        rewardGranted = false;
        AdManager.getInstance().showRewardedVideo(placement);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public boolean touchAndShowRewardedAd(String placementId) {
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(placementId);
    }

    /**
     * The listeners are registered before AdManager.init, so events raised during init already
     * have a target. The default sign-in callback is created last, which means setAdCallback(null)
     * only falls back to it after this method returns.
     */
    public void initAds(Activity activity, ViewGroup bannerContainer) {
        AdManager.getInstance().setVideoAdListener(new UnityVideoAdListener(this));
        AdManager.getInstance().setInterstitialAdListener(new UnityAdClosedListener(this));
        AdManager.getInstance().setBannerAdListener(new NoOpAdListener(this));
        AppsFlyerLib.getInstance().setBillingListener(new UnityBillingListener(this));
        AppsFlyerLib.getInstance().setIconAdListener(new UnityAdEventListener(this));
        AppsFlyerLib.getInstance().setGSpaceListener(new UnityRewardListener(this));
        AdManager.getInstance().init(activity, bannerContainer);
        initDefaultCallback();
    }

    /**
     * Three-argument overload that also passes a purchase type and order id; the one-argument
     * launchBillingFlow sends only the SKU.
     */
    public void launchBillingFlow(String productId, String purchaseType, String orderId) {
        AppsFlyerLib.getInstance().launchBillingFlow(productId, purchaseType, orderId);
    }

    /**
     * Overload that takes a numeric user id plus gender; the other two onLoginSuccess variants
     * take a string id.
     */
    public void onLoginSuccess(long userid, String campaignid, String gender) {
        AppsFlyerLib.getInstance().onLoginSuccess(userid, campaignid, gender);
    }

    public void onLoginSuccess(String userid) {
        AppsFlyerLib.getInstance().onLoginSuccess(userid);
    }

    /**
     * A null callback selects the Unity-forwarding default created by initAds, so callers can
     * restore default handling by passing null.
     */
    public void setAdCallback(ads.SignInCallback callback) {
        if(callback == null) {
            callback = defaultCallback;
        }
        ads.SignInController.getInstance().setCallback(callback);
    }

    /**
     * Logs the method and payload in debuggable builds, then sends only when enableUnityMessages
     * has been called. The target object name comes from XorCipher, and any exception from
     * UnityPlayer is swallowed, so a failed send never reaches the caller. The debug check reads
     * the stored context, so initSdk must have run first.
     */
    final void UnitySendMessage(String methodName, String message) {
        if (isDebug(this.getContext())) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + methodName + " " + message);
        }
        if (unityEnabled) {
            try {
                UnityPlayer.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), methodName, message);
            } catch (Exception e) {
            }
        }
    }

    private Context getContext() {
        return context;
    }

    private void initDefaultCallback() {
        this.defaultCallback = new UnityResultListener(this);
    }

    /**
     * Returns the eagerly created singleton; every caller shares its state and clock.
     */
    public static AdBridge getInstance(){
        return INSTANCE;
    }

    /**
     * Reads the application's FLAG_DEBUGGABLE bit, which is separate from
     * PackageHelper.isDebugBuild, the flag used to mark logged events.
     */
    public static boolean isDebug(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Builds a params object that always holds the event name. Duration is added only when it is
     * strictly between 0 and 120000 ms, so -1 from initSdk and 150000 are both dropped while 5000
     * is kept. The debug marker is added only when true. Any JSON failure is printed and the event
     * is not sent.
     */
    private void logTimedEvent(String eventName, long duration, boolean isDebug) {
        try {
            JSONObject params = new JSONObject();
            params.put(
                    XorCipher.xorToString(new byte[]{}, ""), eventName);
            if (duration > 0 && duration < 120000) {
                params.put(
                        XorCipher.xorToString(new byte[]{}, ""), duration);
            }
            if (isDebug) {
                params.put(
                        XorCipher.xorToString(new byte[]{}, ""), true);
            }
            logJsonEvent(
                    XorCipher.xorToString(new byte[]{}, ""),
                    params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the name, plus the values when they are non-null, in an outer object and sends it
     * through the three-argument logNormal with false. With null values, the event carries only
     * its name. Exceptions are printed rather than thrown, so callers never see a logging failure.
     */
    public static void logJsonEvent(String eventName, JSONObject eventValues) {
        try {
            JSONObject event = new JSONObject();
            event.put(
                    XorCipher.xorToString(new byte[]{}, ""),
                    eventName);
            if (eventValues != null) {
                event.put(
                        XorCipher.xorToString(new byte[]{}, ""), eventValues);
            }
            AppsFlyerLib.getInstance().logNormal(
                    XorCipher.xorToString(new byte[]{}, ""), event, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
