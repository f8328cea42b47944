/*
 * A process-wide singleton entry point that the host app calls to start and drive ads, analytics,
 * attribution, crash reporting, in-app billing and a network component gated by mediation
 * settings. init(Application) runs once, only in the main process: it sets up SdkContext and
 * RemoteConfig, then starts each subsystem in a fixed order, mostly with values read from
 * RemoteConfig. init(Activity, ViewGroup) attaches the banner and registers forwarder objects
 * built with this instance, which read the listener fields held here. Most other methods delegate
 * directly, every NetOptCtrl call is guarded by MediationSettings.isMediationAllowed(), and the
 * Activity lifecycle methods are meant to be called from the host Activity.
 */
package com.appsflyer.independent;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads3.AttributionTracker;
import ads3.CrashReporter;
import ads3.Logger;
import ads3.MediationInitializer;
import ads3.MediationSettings;
import app.analytics.RevenueTracker;
import config.RemoteConfig;
import app.core.AnalyticsFacade;
import app.core.SessionPrefs;
import app.init.AppInitHelper;
import app.referrer.InstallReferrerManager;
import app.util2.AppHelper;
import billing.BillingManager;
import billing.BillingTestUtils;
import com.appsflyer.ad.AdsFacade;
import com.appsflyer.independent.ad.AdListener;
import com.appsflyer.independent.billing.BillingListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLib {
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance()
     * always returns this one object.
     */
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /**
     * Set only after the main-process check passes. Secondary processes therefore never set it,
     * and each call from them repeats setContext and the process check.
     */
    private boolean isInit = false;
    /**
     * Filled from the manifest debuggable flag during init. It decides whether setSdkConfig and
     * setNetOptConfig log their raw arguments, and it stays false before init, so nothing is
     * logged then.
     */
    private boolean mIsDebug = false;
    /**
     * These listener fields are package-private so forwarder classes in this package can read them
     * when a callback arrives. A null field means the matching event is not delivered, as
     * BillingCallbackForwarder shows for billing.
     */
    AdListener bannerAdListener = null;//横幅广告
    AdListener interstitialAdListener = null;//插页广告
    AdListener videoAdListener = null;// 激励视频广告
    AdListener iconAdListener = null;//显示 Icon 广告
    AdListener gSpaceAdListener = null;//显示盖间广告
    AdListener offerWallCallBackListener = null;//回调开发 offerWallCallBack
    BillingListener billingListener = null; //内购检测监听

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Convenience overload that builds a key locally and hands it to the two-argument init, so
     * both entry points share its once-only and main-process guards.
     */
    public AppsFlyerLib init(Application application) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        String key = XorCipher.xorToString(new byte[]{}, "");
        return init(application, key);
    }

    /**
     * Any call after a successful init returns at once. The context is stored before the process
     * check, so secondary processes still get SdkContext.setContext. RemoteConfig.init() must run
     * before the subsystems, because CrashReporter receives its token and AttributionTracker its
     * app id from it.
     */
    @Deprecated
    public AppsFlyerLib init(Application application, String key) {
        if (isInit) {
            return this;
        }
        SdkContext.setContext(application);

        // Secondary processes stop here with only the context stored. No subsystem starts in them,
        // and isInit stays false.
        if (!com.quaviro.screpvp.PackageHelper.isMainProcess(application)) {
            return this;
        }
        mIsDebug = isDebug(application);
        SdkContext.init(application);
        RemoteConfig.getInstance().init();
        // The flag is set before the subsystems start. If one of the later init calls throws, the
        // next call still returns early and never retries the remaining steps.
        isInit = true;

        Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + ((RemoteConfig.getInstance().getHost())));
        Logger.verbose(TAG, ((RemoteConfig.getInstance().getAppId()) + XorCipher.xorToString(new byte[]{}, "") + (RemoteConfig.getInstance().getToken()) + XorCipher.xorToString(new byte[]{}, "") + (String.valueOf(RemoteConfig.getInstance().getExtras()))));

        InstallReferrerManager.getInstance().init(application);
        AnalyticsFacade.init(application, key);
        CrashReporter.init(application, (RemoteConfig.getInstance().getToken()));
        AttributionTracker.init(application, (RemoteConfig.getInstance().getAppId()));
        AdsFacade.getInstance().init(application);
        // NetOptCtrl is created only when mediation is allowed, and it receives the mediation
        // version. The lifecycle and config methods below repeat the same check, so they never
        // reach an uninitialised controller.
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().init(application, (MediationSettings.getMediationVersion()));
        }
        RevenueTracker.getInstance().init();
        AppInitHelper.getInstance().init();
        return this;
    }

    /**
     * Activity-level setup. It is not guarded by isInit, so each call registers fresh forwarder
     * instances. Each stage has its own try block, so a failure in event logging or banner
     * attachment does not stop listener registration or billing setup.
     */
    public AppsFlyerLib init(Activity activity, ViewGroup viewGroup) {
        SdkContext.setActivity(activity);
        try {
            // The event parameters are built from this instance and logged through
            // AnalyticsFacade. Any exception is only printed.
            EventParamMap params = new EventParamMap(this);
            AnalyticsFacade.logEventMap(XorCipher.xorToString(new byte[]{}, ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AdsFacade.getInstance().attachBanner(activity, viewGroup);
            MediationInitializer.setAppOpenListener(new ForwardingCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdsFacade.getInstance().setRewardedListener(new VideoAdForwarder(this));
            AdsFacade.getInstance().setBannerListener(new BannerAdForwarder(this));
            AdsFacade.getInstance().setInterstitialListener(new InterstitialAdForwarder(this));
            AdsFacade.getInstance().setIconListener(new GSpaceAdForwarder(this));
            AdsFacade.getInstance().addNewbyearListener(new IconAdForwarder(this));
            AdsFacade.getInstance().setOfferWallListener(new OfferWallForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Billing results reach billingListener through BillingCallbackForwarder, which reads
            // the field at callback time. setBillingListener therefore works before or after this
            // call.
            BillingManager.init(activity, new BillingCallbackForwarder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;

    }


    /**
     * Returns true when the application's flags include ApplicationInfo.FLAG_DEBUGGABLE, for
     * example in a build with debuggable enabled. init stores the result in mIsDebug.
     */
    public boolean isDebug(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public void mediationLoadIconAd(String placementId) {
        AdsFacade.getInstance().mediationLoadIconAd(placementId);
    }

    /**
     * The placement and the four margins are passed through unchanged. The other icon show methods
     * below follow the same pattern.
     */
    public void mediationShowIconAd(String placementId, int top, int bottom, int left, int right) {
        AdsFacade.getInstance().mediationShowIconAd(placementId, top, bottom, left, right);
    }

    public void mediationHideIconAd(String placementId) {
        AdsFacade.getInstance().mediationHideIconAd(placementId);
    }

    /**
     * The okSpin methods log a verbose line and then delegate to AdsFacade. The two readiness
     * queries return its answer directly.
     */
    public void okSpinLoadIconAd(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinLoadIconAd(placementId);
    }

    public void okSpinShowIconAd(String placementId, int top, int bottom, int left, int right) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinShowIconAd(placementId, top, bottom, left, right);
    }

    public void okSpinHideIconAd(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinHideIconAd(placementId);
    }

    public void okSpinOpenInteractive(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().okSpinOpenInteractive(placementId);
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsInteractiveReady(placementId);

    }

    public boolean okSpinIsIconReady(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        return AdsFacade.getInstance().okSpinIsIconReady(placementId);
    }

    /**
     * Unlike the other show methods, this one also passes an open flag through to AdsFacade.
     */
    public void fenreRiaShowIconAd(String placementId, int top, int bottom, int left, int right, boolean open) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().fenreRiaShowIconAd(placementId, top, bottom, left, right, open);
    }

    public void fenreRiaHideIconAd(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().fenreRiaHideIconAd(placementId);
    }

    public void flatAdsShowIconAd(String placementId, int top, int bottom, int left, int right) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsShowIconAd(placementId, top, bottom, left, right);
    }

    public void flatAdsHideIconAd(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().flatAdsHideIconAd(placementId);
    }

    public void cashCatShowIconAd(String placementId, int top, int bottom, int left, int right) {
        AdsFacade.getInstance().cashCatShowIconAd(placementId, top, bottom, left, right);
    }

    public void cashCatHideIconAd(String placementId) {
        AdsFacade.getInstance().cashCatHideIconAd(placementId);
    }

    /**
     * The only icon method that takes an explicit Activity rather than relying on one AdsFacade
     * already holds.
     */
    public void newbyearShowIconAd(Activity activity, String placementId, int top, int bottom, int left, int right) {
        AdsFacade.getInstance().newbyearShowIconAd(activity, placementId, top, bottom, left, right);
    }

    public void newbyearOpenInteractive(String placementId) {
        AdsFacade.getInstance().newbyearOpenInteractive(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        AdsFacade.getInstance().newbyearHideInteractive(placementId);
    }

    public void newbyearHideIconAd(String placementId) {
        AdsFacade.getInstance().newbyearHideIconAd(placementId);
    }

    /**
     * The whole map is handed to AttributionTracker.setGlobalParams.
     */
    public void adjustSetTrackEventTokenMap(Map<String, String> stringMap) {
        AttributionTracker.setGlobalParams(stringMap);
    }

    public void adjustTrackEventByEventKey(String key) {
        AttributionTracker.trackEventByKey(key);
    }

    /**
     * Both analytics login overloads record the login first and then ask InstallReferrerManager to
     * report its stored referrer. The single-argument overload further down goes only to billing.
     */
    public void onLoginSuccess(String userid, String campaignid) {
        AnalyticsFacade.onLoginSuccess(userid, campaignid);
        InstallReferrerManager.getInstance().reportStoredReferrer();
    }

    public void onLoginSuccess(long userid, String campaignid, String gender) {
        AnalyticsFacade.onLoginSuccess(userid, campaignid, gender);
        InstallReferrerManager.getInstance().reportStoredReferrer();
    }

    /**
     * The setters store the listener and return this for chaining. The forwarders registered in
     * init(Activity, ViewGroup) read these fields later.
     */
    public AppsFlyerLib setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
        return this;
    }

    public AppsFlyerLib setBannerAdListener(AdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
        return this;
    }

    public AppsFlyerLib setInterstitialAdListener(AdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
        return this;
    }

    public AppsFlyerLib setVideoAdListener(AdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        return this;
    }

    public AppsFlyerLib setIconAdListener(AdListener iconAdListener) {
        this.iconAdListener = iconAdListener;
        return this;
    }

    public AppsFlyerLib setOfferWallListener(AdListener offerWallCallBackListener) {
        this.offerWallCallBackListener = offerWallCallBackListener;
        return this;
    }

    public AppsFlyerLib setGSpaceListener(AdListener gSpaceAdListener) {
        this.gSpaceAdListener = gSpaceAdListener;
        return this;
    }

    /**
     * The logging methods pass event names and payloads to AnalyticsFacade unchanged.
     */
    public void logNormal(String eventName, String params) {
        AnalyticsFacade.logNormal(eventName, params);
    }


    public void logNormalForJson(String eventName, String json) {
        AnalyticsFacade.logNormalForJson(eventName, json);
    }

    public void logNormal(String eventName, JSONObject jsonObject, boolean syncSend) {
        AnalyticsFacade.logNormal(eventName, jsonObject, syncSend);
    }

    public void logUserEvent(String eventName, int eventCount) {
        AnalyticsFacade.logUserEvent(eventName, eventCount);
    }

    /**
     * Logs a verbose line, then applies the placement config through AdsFacade.applyVideoConfig.
     */
    public void setAdsInterstitialConfig(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().applyVideoConfig(placementId);
    }

    /**
     * The order id is appended to the log line before AdsFacade consumes the order.
     */
    public void consumeGSpaceOrder(String orderId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + orderId);
        AdsFacade.getInstance().consumeOrder(orderId);
    }

    public void logAd(String platform, String action, String account_id, String ad_unitid, String ad_type, double revenue, String revenue_platform, String revenue_currency, String scene,
                      String extradata) {
        AnalyticsFacade.logAd(platform, action, account_id, ad_unitid, ad_type, revenue, revenue_platform, revenue_currency, scene, extradata);
    }

    /**
     * Builds a two-entry JSON object with the given value and passes its string form to
     * MediationInitializer.setAppOpenId. JSONObject.put throws for NaN or infinite doubles; that
     * exception, like any other here, is swallowed, so nothing is sent.
     */
    public void testOnRevenue(double value) {
        try {
            JSONObject json = new JSONObject();
            json.put(XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""));
            json.put(XorCipher.xorToString(new byte[]{}, ""), value);
            MediationInitializer.setAppOpenId(json.toString());
        } catch (Exception e) {

        }
    }

    public String getUID() {
        return SessionPrefs.getUid();
    }

    /**
     * TextUtils.isEmpty is true for both null and "". In that case the user id is saved as empty
     * and the token is left unchanged; otherwise the token is saved. The raw token is logged only
     * when mIsDebug is true.
     */
    public void setSdkConfig(String token) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (mIsDebug) {
            Log.v(TAG, "" + token);
        }
        if (TextUtils.isEmpty(token)) {
            RemoteConfig.getInstance().saveUserId("");
        } else {
            RemoteConfig.getInstance().saveToken(token);
        }
    }

    public String getInstallReferrer() {
        return InstallReferrerManager.getInstance().getInstallReferrer();
    }

    public void launchBillingFlow(String productId, String purchaseType, String orderId) {
        BillingManager.launchBillingFlow(productId, purchaseType, orderId);
    }

    public void launchBillingFlow(String skuId) {
        BillingManager.launchBillingFlow(skuId);
    }


    /**
     * The lifecycle hooks fan out to CrashReporter, BillingManager, AttributionTracker and
     * MediationInitializer. NetOptCtrl receives start, resume, destroy and activity-result events
     * only when mediation is allowed.
     */
    public void onStart(Activity activity) {
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onResume(Activity activity) {
        CrashReporter.onResume(activity);
        BillingManager.onResume(activity);
        AttributionTracker.onResume();
        MediationInitializer.onResume(activity);
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    /**
     * This overload only informs BillingManager. It does not reach AnalyticsFacade or the referrer
     * report that the other two onLoginSuccess overloads trigger.
     */
    public void onLoginSuccess(String userid) {
        BillingManager.onLoginSuccess(userid);
    }

    public void onPause(Activity activity) {
        CrashReporter.onPause(activity);
        AttributionTracker.onPause();
        MediationInitializer.onPause(activity);
    }

    public void onDestroy(Activity activity) {
        BillingManager.onDestroy(activity);
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public boolean isBillingTestPackName(Context context) {
        return BillingTestUtils.isBillingTestPackName(context);
    }

    public void queryPurchaseHistory() {
        BillingManager.queryPurchaseHistory();
    }

    public boolean isBillingInitSuccess() {
        return BillingManager.isBillingInitSuccess();
    }

    public void queryProductDetails(String[] productIds, String[] productTypes) {
        BillingManager.queryProductDetails(productIds, productTypes);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Converts the billing micros amount to currency units by dividing by one million. For
     * example, 1990000 micros gives 1.99.
     */
    public double getBillingPriceAmount(String productId) {
        return BillingManager.getPriceAmountMicros(productId) / 1000000.0D;
    }

    public String getProductOriginalPrice(String productId) {
        return BillingManager.getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return BillingManager.getProductPrice(productId);
    }

    public String getBillingPriceCurrencyCode(String productId) {
        return BillingManager.getPriceCurrencyCode(productId);
    }

    /**
     * The raw micros value, without the division done in getBillingPriceAmount.
     */
    public long getBillingPriceAmountMicros(String productId) {
        return BillingManager.getPriceAmountMicros(productId);
    }

    /**
     * The value is always logged but is applied only when mediation is allowed.
     */
    public void netOpt(int value) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + value);
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().netOptCtrl(value);
        }
    }

    public AppsFlyerLib useNetOpt(boolean use) {
        AnalyticsFacade.useNetOpt(use);
        return this;
    }

    /**
     * Returns false whenever mediation is not allowed, without asking NetOptCtrl. The result is
     * logged in both cases.
     */
    public boolean netOptIsSuccessUsed() {
        boolean bSuccess = false;
        if (MediationSettings.isMediationAllowed()) {
            bSuccess = NetOptCtrl.getInstance().isSuccessUsed();

        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + bSuccess);
        return bSuccess;
    }

    /**
     * The raw skInterId is logged only in debuggable builds after init. Both values are passed on
     * only when mediation is allowed.
     */
    public void setNetOptConfig(String skInterId, String netOptConfig) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if (mIsDebug) {
            Log.v(TAG, "" + skInterId);
        }
        if (MediationSettings.isMediationAllowed()) {
            NetOptCtrl.getInstance().setNetOptConfig(skInterId, netOptConfig);
        }
    }

    public String mediationSdk() {
        return MediationInitializer.mediationSdk();
    }

    public void showInterstitialAd(String placementId) {
        AdsFacade.getInstance().showInterstitialAd(placementId);
    }

    /**
     * The position code is passed unchanged to AdsFacade.
     */
    public void showBannerAd(int pos) {
        AdsFacade.getInstance().showBannerAd(pos);
    }

    public void hideBannerAd() {
        AdsFacade.getInstance().hideBannerAd();
    }

    public boolean hasRewardedVideo(String placementId) {
        return AdsFacade.getInstance().hasRewardedVideo(placementId);
    }

    public boolean hasInterstitialAd(String placementId) {
        return AdsFacade.getInstance().hasInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        AdsFacade.getInstance().showRewardedVideo(placementId);
    }

    public void openOfferWall(String user, boolean sewall) {
        AdsFacade.getInstance().openOfferWall(user, sewall);
    }

    /**
     * Switches the ads3 Logger on or off. It does not affect the android.util.Log calls in this
     * class.
     */
    public void setVerboseLogging(boolean verbose) {
        Logger.setEnabled(verbose);
    }

    /**
     * The two config methods below log a verbose line and delegate to
     * AdsFacade.applyRewardedConfig and applyInterstitialConfig, respectively.
     */
    public void setAdsIconConfig(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().applyRewardedConfig(placementId);
    }

    public void setAdsNewConfig(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().applyInterstitialConfig(placementId);
    }

    public void setAdsNewbyearConfig(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().setAdsNewbyearConfig(placementId);
    }

    public void showMediationDebugger(Activity activity) {
        MediationInitializer.showMediationDebugger(activity);
    }

    public void logUserStatus(String userGender, String userAge) {
        AnalyticsFacade.logUserStatus(userGender, userAge);
    }

    public void logUserInvite(String inviteId, String inviteSource) {
        AnalyticsFacade.logUserInvite(inviteId, inviteSource);
    }

    public void logEffective() {
        AnalyticsFacade.logEffective();
    }

    /**
     * The three reportError overloads map one to one onto CrashReporter.reportError.
     */
    public void reportError(String errorMsg) {
        CrashReporter.reportError(errorMsg);
    }

    public void reportError(Context context, String errorMsg) {
        CrashReporter.reportError(context, errorMsg);
    }

    public void reportError(Context context, Throwable e) {
        CrashReporter.reportError(context, e);
    }


    /**
     * Passes the JSON string to RevenueTracker unchanged, after a verbose log.
     */
    public void onUpdateLtv24HJson(String json) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        RevenueTracker.getInstance().onUpdateLtv24HJson(json);
    }

    /**
     * The type is fetched from AttributionTracker, logged, and returned as is.
     */
    public String getRdType() {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        String rdType = AttributionTracker.getRdType();
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + rdType);
        return rdType;
    }

    public void logRewardedAdBtnExposure(String exLocal) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().logPlacementClick(exLocal);
    }

    /**
     * The placement view is logged whether or not an ad is available. When a rewarded video is
     * ready, showing is posted to the SdkContext handler and true is returned at once: true means
     * the show was scheduled, not that it completed. Otherwise nothing is posted and the method
     * returns false.
     */
    public boolean touchAndShowRewardedAd(String exLocal) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        AdsFacade.getInstance().logPlacementView(exLocal);
        if (AdsFacade.getInstance().hasRewardedVideo(exLocal)) {
            SdkContext.getHandler().post(new ShowRewardedTask(this, exLocal));
            return true;
        }

        return false;
    }
}
