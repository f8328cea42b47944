/*
 * Hosts the Unity player inside an Android activity and connects it to ads, billing, push,
 * analytics and device queries. onCreate builds the player and shows a loading overlay. It then
 * initialises push, network and ad services, and sets directorInitSuccess so that UnitySendMessage
 * starts forwarding. The lifecycle, input and memory callbacks are passed on to mUnityPlayer, and
 * the current state name is sent back through unityOnLifecycle. The public screpvp_ methods mostly
 * forward to AdBridge, PackageHelper, EventTimer or SystemUtils. Any method that touches views or
 * SDK UI wraps its work in runOnUiThread, so it can be called from any thread.
 */
package com.quaviro.screpvp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import ad.bridge.AdBridge;
import app.crypto.XorCipher;
import app.support.EventNames;
import app.support.EventTimer;
import app.support.SystemUtils;
import app.support.VibrationHelper;

import com.google.gson.Gson;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import crypto2.KeystoreCipher;
import core.AppGlobals;
import push.PushManager;
import billing.ProductDetailsRequest;
import offerwall.OfferwallProviders;

import java.util.Locale;
import java.util.Map;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Log tag used by most Log calls in this class; it is built once per instance from
     * XorCipher.xorToString.
     */
    String TAG = XorCipher.xorToString(new byte[]{}, "");
    protected UnityPlayer mUnityPlayer;
    /**
     * Static gate for UnitySendMessage: messages are dropped until onCreate or
     * screpvp_directorInitSuccess sets it to true, and nothing here resets it to false.
     */
    public static boolean directorInitSuccess;
    /**
     * Created lazily by screpvp_sendUID on the first user id it receives, so the offerwall is
     * initialised at most once per activity instance.
     */
    OfferwallProviders mOfferWall;
    // unity通信回调
    public static void UnitySendMessage(String name, String para) {
        try {
            if (directorInitSuccess){
                UnityPlayer.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), name, para);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void initFBEvent() {
    }


    private void initAccountCheck() {
        Log.v(TAG,XorCipher.xorToString(new byte[]{}, ""));
    }
    /**
     * Creates the network receiver that onDestroy unregisters when it is non-null. It also hands
     * PushManager a UnityCallback tied to this activity.
     */
    private void initNetWork() {
    networkChangedReceiver = new NetworkChangedReceiver(this);

     // 初始化推送
    PushManager.registerCallback(new UnityCallback(this));

    }

    /**
     * Reads one string extra from the intent and logs it. A missing extra gives null, and then
     * nothing is logged. It is called for both the launch intent and later intents from
     * onNewIntent.
     */
    private void receiverPushMessage(Intent intent) {
     String s = intent.getStringExtra(XorCipher.xorToString(new byte[]{}, ""));
     if (s != null) {
     Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + s);

     }

    }

    /**
     * Builds a single analytics value: a default ABI label is replaced when the device lists
     * 64-bit ABIs on Lollipop or later, and Build.MODEL is appended when non-empty. The combined
     * string is reported as one EventTimer event.
     */
    private void statisticsOsArch() {
     String abi = XorCipher.xorToString(new byte[]{}, "");
     try {
     // SUPPORTED_64_BIT_ABIS exists only from API 21, hence the version check; the catch keeps a
     // fallback label if reading it fails.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0)
     abi = XorCipher.xorToString(new byte[]{}, "");
     } catch (Exception e) {
     abi = XorCipher.xorToString(new byte[]{}, "");
     }
     if (!TextUtils.isEmpty(Build.MODEL)) {
     abi += "" + Build.MODEL;
     }

     EventTimer.onEvent(this, XorCipher.xorToString(new byte[]{}, ""), abi);
    }

    /**
     * Logs a launch event and starts a timer. On a first launch it logs a second event and starts
     * a second timer, so new users can be measured apart from returning ones.
     */
    public void calculateLauncherPage() {
    EventTimer.onEvent(this, XorCipher.xorToString(new byte[]{}, ""));
    EventTimer.startTimer(this, XorCipher.xorToString(new byte[]{}, ""));
    if (PackageHelper.isFirstLaunch()) {
    EventTimer.onEvent(this, XorCipher.xorToString(new byte[]{}, ""));
    EventTimer.startTimer(this, XorCipher.xorToString(new byte[]{}, ""));
    }
    }

    /**
     * Resume counterpart of calculateLauncherPage: ON_RESUME is logged every time, and
     * NEW_USER_ON_RESUME only while PackageHelper reports a first launch.
     */
    public void calculateOnResume() {
    EventTimer.onEvent(this, EventNames.ON_RESUME);
    if (PackageHelper.isFirstLaunch()) {
    EventTimer.onEvent(this, EventNames.NEW_USER_ON_RESUME);
    }
    }

    /**
     * Resolves the label string resource from this package's ApplicationInfo. If labelRes is 0 or
     * missing, getString throws Resources.NotFoundException, which is caught, and "" is returned.
     */
    public String screpvp_getAppName(){
    String appName = "";
    PackageManager pm = this.getPackageManager();
    ApplicationInfo ai = null;
    try {
    PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
    ai = packageInfo.applicationInfo;
    int stringId = ai.labelRes;
    appName = this.getResources().getString(stringId);
    } catch (Exception e) {
    e.printStackTrace();
    appName = "";
    }
    return appName;
    }
    public void screpvp_hideBannerAdView()
    {
    this.runOnUiThread(new HideBannerTask(this));
    }
    public String screpvp_getCountry()
    {
    return Locale.getDefault().getCountry();
    }
    public void screpvp_hideSplashPage()
    {
    this.runOnUiThread(new LogAndHideOverlayTask(this));
    }
    /**
     * Posts the rewarded-video task to the UI thread. Readiness can then be polled through
     * screpvp_isPreLoadVideoAdSuccess with the same placementId.
     */
    public void screpvp_preLoadVideoAd(String placementId)
    {
    this.runOnUiThread(new RewardedVideoCheckTask(this, placementId));
    }
    public boolean screpvp_isPreLoadVideoAdSuccess(String placementId)
    {
    return AdBridge.getInstance().hasRewardedVideo(placementId);
    }
    public String screpvp_os_ver()
    {
    return PackageHelper.getOsVersion();
    }
    public int screpvp_sdk_int()
    {
    return PackageHelper.getSdkInt();
    }
    public String screpvp_dev_model()
    {
    return PackageHelper.getModel();
    }
    public String screpvp_dev_fac()
    {
    return PackageHelper.getManufacturer();
    }
    public int screpvp_ver_code()
    {
    return PackageHelper.getVersionCode();
    }
    public String screpvp_ver()
    {
    Log.e(TAG, PackageHelper.getVendorTag());
    return PackageHelper.getVendorTag();
    }
    public boolean screpvp_debug()
    {
    return BuildConfig.DEBUG;
    }
    public boolean screpvp_isProxy(){
    return PackageHelper.isProxy();
    }
    public String screpvp_imsi()
    {
    return "";
    }
    public String screpvp_lang()
    {
    return PackageHelper.getLocale();
    }
    public boolean screpvp_isRoot()
    {
    return PackageHelper.isRoot();
    }
    public boolean screpvp_isVPN()
    {
    return PackageHelper.isVpnActive();
    }
    public String screpvp_idfa()
    {
    return PackageHelper.pollStoredId();
    }
    public String screpvp_cfc()
    {
    return PackageHelper.getCachedDeviceCode();
    }
    public String screpvp_ids()
    {
    return PackageHelper.buildDeviceJson();
    }
    public String screpvp_umid()
    {
    return PackageHelper.getUtdid();
    }
    public String screpvp_aid()
    {
    return PackageHelper.getAndroidId();
    }
    /**
     * Starts from a base string and appends a suffix only when AdBridge reports this package as a
     * billing test package.
     */
    public String screpvp_pg()
    {
    String screpvp_pg1 = XorCipher.xorToString(new byte[]{}, "");
    if(AdBridge.getInstance().isBillingTestPackName(this))
    {
    screpvp_pg1 += XorCipher.xorToString(new byte[]{}, "");
    }
    return screpvp_pg1;
    }
    /**
     * Maps build flags to a code. A DEBUG build with type "test" gives 3, and any other DEBUG
     * build keeps the default 0. A release build of type "staging" gives 1, and every other
     * release build gives 2.
     */
    public int screpvp_buildType()
    {
    int buildType = 0;
    if(BuildConfig.DEBUG)
    {
    if("test".equals(BuildConfig.BUILD_TYPE))
    {
    buildType = 3;
    }
    }
    else if("staging".equals(BuildConfig.BUILD_TYPE))
    {
    buildType = 1;
    }
    else
    {
    buildType = 2;
    }
    return buildType;
    }
    @Override
    protected void onCreate(Bundle bundle) {

    // requestWindowFeature must run before any content is added, which is why it comes ahead of
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(bundle);
    calculateLauncherPage();

    // The activity is published globally before PushManager.init and the other services run, so
    // they can reach it during their own setup.
    AppGlobals.activity = this;
    PushManager.init(this);
    receiverPushMessage(getIntent());
    initNetWork();
    // create unityPlayer
    mUnityPlayer = new UnityPlayer(this, this);
    setContentView(mUnityPlayer);
    mUnityPlayer.requestFocus();
    // Restores the last user id that screpvp_sendUID persisted through SystemUtils, defaulting to
    // "" when none was stored.
    App.UID = SystemUtils.getString(this, XorCipher.xorToString(new byte[]{}, ""), "");
    LoadingOverlay.getInstance().show(this, mUnityPlayer);
    // The overlay is hidden automatically after 10000 ms, even if screpvp_hideSplashPage is never
    // called.
    mUnityPlayer.postDelayed(new HideLoadingOverlayTask(this), 10000L);
    statisticsOsArch();
    // Set only after the player exists, because UnitySendMessage calls into UnityPlayer once this
    // is true.
    directorInitSuccess = true;
    SystemUtils.setInt(App.instance, XorCipher.xorToString(new byte[]{}, ""), 0);

         // 初始化，广告平台
    AdBridge.getInstance().initAds(this, mUnityPlayer);
    AdBridge.getInstance().enableUnityMessages();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // AdBridge sees the result before the framework does, letting ad or billing flows started from
    // this activity handle their own request codes.
    AdBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onNewIntent(Intent intent) {
    // setIntent makes later getIntent calls return this newer intent rather than the launch one.
    setIntent(intent);
    receiverPushMessage(intent);
    }
    @Override
    protected void onDestroy() {
    // A single try block wraps every step, so an exception from quit or unregistering is printed
    // and the steps after it are skipped.
    try {
    unityOnLifecycle(XorCipher.xorToString(new byte[]{}, ""));
    mUnityPlayer.quit();
    super.onDestroy();
    if (networkChangedReceiver != null)
    unregisterReceiver(networkChangedReceiver);
    AdBridge.getInstance().onDestroy(this);
    } catch (Exception ex) {
     ex.printStackTrace();
    }
    }
    /**
     * With resizable multi-window allowed, resume is handled in onStart instead, so the player
     * keeps running while visible but unfocused.
     */
    @Override
    protected void onResume() {
    super.onResume();
    if (MultiWindowSupport.getAllowResizableWindow(this))
    return;
    mUnityPlayer.resume();
    unityOnLifecycle(XorCipher.xorToString(new byte[]{}, ""));
    calculateOnResume();

    // When ShareHelper reports a finished share, the string "true" is sent to Unity and
    // ShareHelper.recycle is called, so the same share is reported only once.
    if (ShareHelper.isShareFinished()) {
    String value = String.valueOf(ShareHelper.isShareFinished());
    UnityPlayer.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), value);
    ShareHelper.recycle();
    }
    AdBridge.getInstance().onResume(this);
    }
    /**
     * The lifecycle state is sent to Unity before the multi-window check, so Unity hears about the
     * pause in both modes. The player itself is paused here only when resizable windows are not
     * allowed.
     */
    @Override
    protected void onPause() {
    super.onPause();
    unityOnLifecycle(XorCipher.xorToString(new byte[]{}, ""));
    if (MultiWindowSupport.getAllowResizableWindow(this))
    return;

    mUnityPlayer.pause();
    AdBridge.getInstance().onPause(this);
    }
    /**
     * Mirror of onResume and onPause: in resizable multi-window mode the player is paused at stop,
     * and resumed at start, rather than at pause and resume.
     */
    @Override
    protected void onStop() {
    super.onStop();
    if (!MultiWindowSupport.getAllowResizableWindow(this))
    return;
    mUnityPlayer.pause();
    unityOnLifecycle(XorCipher.xorToString(new byte[]{}, ""));
    }
    @Override
    protected void onStart() {
    super.onStart();
    if (!MultiWindowSupport.getAllowResizableWindow(this))
    return;
    mUnityPlayer.resume();
    unityOnLifecycle(XorCipher.xorToString(new byte[]{}, ""));
    AdBridge.getInstance().onStart(this);
    }
    @Override
    public void onLowMemory() {
    super.onLowMemory();
    mUnityPlayer.lowMemory();
    }
    @Override
    public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded; milder trim levels are passed to the
    // superclass alone.
    if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
    mUnityPlayer.lowMemory();
    }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    mUnityPlayer.configurationChanged(newConfig);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    // ACTION_MULTIPLE events go straight to the player. Other key events take normal dispatch,
    // which reaches onKeyDown and onKeyUp and injects them there.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
    return mUnityPlayer.injectEvent(event);
    return super.dispatchKeyEvent(event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
    return mUnityPlayer.injectEvent(event);
    }
    @Override
    public void onUnityPlayerUnloaded() {
    // When the player unloads, the task is moved to the back and the activity is kept alive rather
    // than finished.
    moveTaskToBack(true);
    }
    @Override
    public void onUnityPlayerQuitted() {
    }

    /**
     * Set by initNetWork and checked for null in onDestroy before it is unregistered.
     */
    public NetworkChangedReceiver networkChangedReceiver;

    public boolean screpvp_isBillingInitSuccess()
    {
    return AdBridge.getInstance().isBillingInitSuccess();
    }
    public void screpvp_showVideoAd(String placementId)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
    runOnUiThread(new ShowRewardedVideoTask(this, placementId));
    }
    public void screpvp_logUserEvent(String key, int value)
    {
    AdBridge.getInstance().logUserEvent(key, value);
    }
    public void screpvp_logUserStatus(String key, String value)
    {
    AdBridge.getInstance().logUserStatus(key, value);
    }
    public void screpvp_logEffective()
    {
    AdBridge.getInstance().logEffective();
    }
    public void screpvp_logRewardedAdBtnExposure(String placementId)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
    AdBridge.getInstance().logRewardedAdBtnExposure(placementId);
    }
    public void screpvp_onProfileSignIn(String value)
    {
    App.INVITE_CODE = value;
    }
    /**
     * The JSON is parsed with the shared Gson on the UI thread. Its productIds and productType
     * fields are then passed on to AdBridge.queryProductDetails.
     */
    public void screpvp_queryBillingProductDetails(String jsonValue)
    {
    this.runOnUiThread(() -> {
    Gson gson = App.getGson();
    ProductDetailsRequest request = gson.fromJson(jsonValue, ProductDetailsRequest.class);
    AdBridge.getInstance().queryProductDetails(request.productIds, request.productType);
    });

    }
    public void screpvp_launchBillingFlow(String productId)
    {
    this.runOnUiThread(() -> {
    AdBridge.getInstance().launchBillingFlow(productId);
    });
    }
    public void screpvp_launchBillingFlowCustom(String productId, String sign, String accSign)
    {
    this.runOnUiThread(() -> {
    AdBridge.getInstance().launchBillingFlow(productId, sign, accSign);
    });
    }
    public void screpvp_consumeGSpaceOrder(String uuid)
    {
    this.runOnUiThread(new ConsumeGSpaceOrderTask(this, uuid));
    }
    public void screpvp_queryPurchaseHistory()
    {
    // Performs the same AdBridge.queryPurchaseHistory call as screpvp_queryBillingPurchaseHistory;
    // both names are public.
    this.runOnUiThread(() -> {
    AdBridge.getInstance().queryPurchaseHistory();
    });
    }
    public void screpvp_queryBillingPurchaseHistory()
    {
    this.runOnUiThread(() -> {
    AdBridge.getInstance().queryPurchaseHistory();
    });
    }
    public String screpvp_getBillingPriceCurrencyCode(String productId)
    {
    return AdBridge.getInstance().getBillingPriceCurrencyCode(productId);
    }
    public String screpvp_getBillingProductPrice(String productId)
    {
    return AdBridge.getInstance().getProductPrice(productId);
    }
    public String screpvp_getBillingProductOriginalPrice(String productId)
    {
    return AdBridge.getInstance().getProductOriginalPrice(productId);
    }
    public double screpvp_getBillingPriceAmount(String productId)
    {
    return AdBridge.getInstance().getBillingPriceAmount(productId);
    }
    public void screpvp_setAdLimitConfig(String jsonString)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + jsonString);
    }
    public boolean screpvp_isPreLoadIntersititialAd(String placementId)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
    return AdBridge.getInstance().hasInterstitialAd(placementId);
    }
    public void screpvp_preLoadInterstitialAd(String placementId)
    {
    this.runOnUiThread(new NoopTask(this));
    }
    public void screpvp_setIntstitlAdInterval(int interval)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + interval);
    }
    public void screpvp_showInterstitialAd(String placementId)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
    runOnUiThread(new InterstitialAdTask(this, placementId));
    }
    public void screpvp_logNormal(String eventToken, String params)
    {
    AdBridge.getInstance().logNormal(eventToken, params);
    }
    /**
     * On the UI thread, the id is stored in App.UID, reported to AdBridge and persisted through
     * SystemUtils, so onCreate can restore it on the next launch. The offerwall is created and
     * initialised only on the first call.
     */
    public void screpvp_sendUID(String uid)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + uid);
    runOnUiThread(() -> {
    App.UID = uid;
    AdBridge.getInstance().onLoginSuccess(uid);
    SystemUtils.setString(this, XorCipher.xorToString(new byte[]{}, ""), uid);
    if (mOfferWall == null) {
    mOfferWall = new OfferwallProviders(this);
    mOfferWall.init();
    }
    });
    }
    public void screpvp_setAdConfig(String jsonString)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + jsonString);
    }
    public boolean screpvp_touchAndShowRewardedAd(String placementId)
    {
    Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
    return AdBridge.getInstance().touchAndShowRewardedAd(placementId);
    }
    public void screpvp_feedback(String info)
    {
    this.runOnUiThread(new FeedbackTask(this, info));
    }
    public void screpvp_share(String shareString)
    {
    PackageHelper.shareInvite(shareString);
    }
    public void screpvp_onEventValue(String eventKey, int value)
    {
    // Uses the EventTimer overload that takes a label, with null for the label, so only the key
    // and the integer value are recorded.
    EventTimer.onEventValue(this, eventKey, null, value);
    }
    public void screpvp_directorInitSuccess()
    {
    directorInitSuccess = true;
    }
    public void screpvp_showBannerAdView()
    {
    this.runOnUiThread(new ShowBannerTask(this));
    }
    public void screpvp_onEvent(String eventValue)
    {
    EventTimer.onEvent(this, eventValue);
    }
    public void screpvp_rateStar()
    {
    this.runOnUiThread(new RateAppTask(this));
    }
    public void screpvp_onUpdateLtv24HJson(String jsonString)
    {
    this.runOnUiThread(new UpdateLtvTask(this,jsonString));
    }
    public boolean screpvp_isNetworkAvailable()
    {
    // Uses app.support.PackageHelper, a different class from the PackageHelper in this package
    // that the other helpers here call.
    return app.support.PackageHelper.isNetworkConnected(this);
    }
    public void screpvp_toast(String message)
    {
    PackageHelper.showToast(message);
    }
    public void screpvp_updateApp(String updateUrl)
    {
    this.runOnUiThread(new UpdateAppTask(this,updateUrl));
    }
    public void screpvp_openWebPage(String url)
    {
    this.runOnUiThread(new Runnable() { public void run() {PackageHelper.openUrl(url);} });
    }
    public void screpvp_clearAdWords()
    {
    SystemUtils.setString(this, XorCipher.xorToString(new byte[]{}, ""), "");
    }
    /**
     * Returns PackageHelper.hash() only in DEBUG builds; release builds always get "".
     */
    public String screpvp_hash()
    {
    String screpvp_hash = "";
    if(BuildConfig.DEBUG)
    {
    screpvp_hash = PackageHelper.hash();
    }
    return screpvp_hash;
    }
    /**
     * Reads a stored string from SystemUtils, defaulting to "". screpvp_clearAdWords writes "" to
     * a SystemUtils key.
     */
    public String screpvp_getAdWords()
    {
    return SystemUtils.getString(this, XorCipher.xorToString(new byte[]{}, ""), "");
    }
    public void screpvp_copy(String name, String text)
    {
    PackageHelper.copy(name, text);
    }
    public void screpvp_setSdkConfig(String jsonString)
    {
    runOnUiThread(new SetSdkConfigTask(this, jsonString));
    }
    public boolean screpvp_okSpinIsIconReady(String placementId)
    {
    return AdBridge.getInstance().okSpinIsIconReady(placementId);
    }
    public void screpvp_okSpinShowIconAd(String placementId, int positionXPct, int positionYPct, int widthPct, int heightPct)
    {
    runOnUiThread(new OkSpinShowIconTask(this, placementId, positionXPct, positionYPct, widthPct, heightPct));
    }
    public void screpvp_okSpinLoadIconAd(String placementId)
    {
    runOnUiThread(new OkSpinLoadIconTask(this, placementId));
    }
    public void screpvp_okSpinHideIconAd(String placementId)
    {
    runOnUiThread(new OkSpinHideIconTask(this, placementId));
    }
    public boolean screpvp_okSpinIsInteractiveReady(String placementId)
    {
    return AdBridge.getInstance().okSpinIsInteractiveReady(placementId);
    }
    public void screpvp_okSpinOpenInteractive(String placementId)
    {
    runOnUiThread(new OkSpinOpenInteractiveTask(this, placementId));
    }
    public void screpvp_setAdsInterstitialConfig(String configJson)
    {
    runOnUiThread(new SetAdsInterstitialConfigTask(this, configJson));
    }
    public void screpvp_setAdsIconConfig(String configJson)
    {
    runOnUiThread(new SetAdsIconConfigTask(this, configJson));
    }
    public void screpvp_mediationShowIconAd(String placementId, int positionXPct, int positionYPct, int widthPct, int heightPct)
    {
    runOnUiThread(new IconAdShowTask(this, placementId, positionXPct, positionYPct, widthPct, heightPct));
    }
    public void screpvp_mediationHideIconAd(String placementId)
    {
    runOnUiThread(new IconAdHideTask(this, placementId));
    }
    public void screpvp_mediationLoadIconAd(String placementId)
    {
    runOnUiThread(new MediationLoadIconTask(this, placementId));
    }
    public void screpvp_onFBEvent(String inParam1){
    }
    public void screpvp_onFBEvent(String inParam1, String inParam2){
    }
    public void screpvp_onFBEvent(String inParam1, double inParam2){
    }
    public void screpvp_onFBEvent(String inParam1, double inParam2, String inParam3){
    }
    public void screpvp_setPlayerLevel(int inParam){
    }
    public void screpvp_finishLevel(String inParam){
    }
    public void screpvp_setNetOptConfig(String inParam){
    }
    /**
     * The two-argument overload posts a task to the UI thread, while the one-argument overload
     * does nothing.
     */
    public void screpvp_setNetOptConfig(String configJson, String uid){
    runOnUiThread(new SetNetOptConfigTask(this, configJson, uid));
    }
    public void screpvp_failLevel(String inParam){
    }
    public void screpvp_firetLevel(String inParam){
    }
    public void screpvp_clickInAppBtn(String inParam){
    }
    public void screpvp_clickSubscribeBtn(String inParam){
    }
    public void screpvp_accountKitTokenCheck(String inParam){
    }
    public void screpvp_googleLogin(){
    }
    public void screpvp_facebookLogin(){
    // Passes null to AdBridge.setAdCallback, which replaces whatever ad callback AdBridge held.
    AdBridge.getInstance().setAdCallback(null);
    }
    public void screpvp_logAd(String param1, String param2, String param3, String param4, String param5, double param6){
    }
    public void screpvp_netOpt(int mode){
    runOnUiThread(new NetOptionTask(this, mode));
    }
    public boolean screpvp_netOptIsSuccessUsed(){
    return AdBridge.getInstance().netOptIsSuccessUsed();
    }
    /**
     * Requires API 23 or later, and returns "" on older versions. With a salt, the plaintext is
     * data, then a separator from XorCipher, then the salt; without one, data is encrypted alone.
     * For example, data "abc" with salt "s1" encrypts "abc" + separator + "s1". Any failure
     * returns "" and reports the key and exception through AdBridge.
     */
    public String screpvp_encryptedString(String key, String data, String salt){
    String ret = "";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
    try
    {
    KeystoreCipher keystoreCipher = KeystoreCipher.getInstance(App.instance);
    if (TextUtils.isEmpty(salt))
    {
    ret = keystoreCipher.encrypt(data, null);
    }
    else
    {
    ret = data + XorCipher.xorToString(new byte[]{}, "") + salt;
    ret = keystoreCipher.encrypt(ret, null);
    }
    }
    catch (Exception e)
    {
    Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + key);
    String errMsg = XorCipher.xorToString(new byte[]{}, "") + key + XorCipher.xorToString(new byte[]{}, "") + e.toString();
    AdBridge.getInstance().reportError(App.instance, errMsg);
    e.printStackTrace();
    ret = "";
    }
    }
    return ret;
    }
    /**
     * Empty data returns "" immediately, and below API 23 the result is also "". With a salt, the
     * decrypted text must end with the separator plus salt, which is then removed. For example,
     * "abc" + separator + "s1" with salt "s1" yields "abc", while a different salt yields "".
     * Without a salt, the plaintext is returned unchanged.
     */
    public String screpvp_decryptedString(String key, String data, String salt){
    String ret = "";
    if (TextUtils.isEmpty(data))
    {
    return ret;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
    try
    {
    KeystoreCipher keystoreCipher = KeystoreCipher.getInstance(App.instance);
    ret = keystoreCipher.decrypt(data, null);
    if (!TextUtils.isEmpty(salt) && !TextUtils.isEmpty(ret))
    {
    salt = XorCipher.xorToString(new byte[]{}, "") + salt;
    // the decrypted text must end with the salt, which is then stripped
    if (ret.endsWith(salt)){
    // lastIndexOf finds the trailing salt that endsWith just matched, so any earlier copy of it
    // inside the data is kept.
    ret = ret.substring(0, ret.lastIndexOf(salt));
    }
    else
    {
    ret = "";
    }
    }
    }
    catch (Exception e)
    {
    Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + key);
    String errMsg = XorCipher.xorToString(new byte[]{}, "") + key + XorCipher.xorToString(new byte[]{}, "") + e.toString();
    AdBridge.getInstance().reportError(App.instance, errMsg);
    e.printStackTrace();
    ret = "";
    }
    }
    return ret;
    }
    /**
     * Drops repeats of the same report. The version code is prefixed to the message and hashed,
     * and that hash is compared with the last stored one. For example, version 12 and error "x"
     * hash "12x"; a second identical call returns early. A new message, or a new version code,
     * changes the hash, so it is reported and the hash replaces the stored one.
     */
    public void screpvp_reportError(String error){
    Log.v(XorCipher.xorToString(new byte[]{}, ""), error);
    String key = screpvp_ver_code() + error;
    int errorCode = key.hashCode();
    int preErrorCode = SystemUtils.getInt(App.instance, XorCipher.xorToString(new byte[]{}, ""), 0);
    if (errorCode == preErrorCode)
    {
    return;
    }
    AdBridge.getInstance().reportError(App.instance, error);
    SystemUtils.setInt(App.instance, XorCipher.xorToString(new byte[]{}, ""), errorCode);
    }
    public boolean screpvp_checkAppInstalled(String packageName){
        return PackageHelper.isPackageInstalled(packageName);
    }
    public void screpvp_setTrackEventTokenMap(String configJson){
        PackageHelper.setEventTokenMap(configJson);
    }
    public void screpvp_trackEventByEventKey(String eventKey){
        AdBridge.getInstance().trackAdjustEvent(eventKey);
    }
    public String screpvp_channel(){
        return PackageHelper.channel();
    }
    public void screpvp_openApp(String packageName){
        runOnUiThread(() -> {
        PackageHelper.openApp(packageName);
    });
    }
    public void screpvp_openMarket(String packageName, String attachRaw){
        this.runOnUiThread(new OpenMarketTask(this, packageName, attachRaw));
    }
    public void screpvp_openAppInGooglePlay(){
        this.runOnUiThread(new OpenAppInGooglePlayTask(this));
    }
    public void screpvp_openAppInGooglePlayByPg(String packageName){
        runOnUiThread(() -> {
        PackageHelper.openMarket(packageName);
    });
    }
    public void screpvp_onEventParam(String eventId, String label){
        EventTimer.onEvent(this, eventId, label);
    }
    public void screpvp_onEvent(String eventId, Map<String, String> params){
        EventTimer.onEvent(this, eventId, params);
    }
    public void screpvp_logNormalForJson(String eventName, String json){
        AdBridge.getInstance().logNormalForJson(eventName, json);
    }
    public void screpvp_vibrate(long duration, int amplitude){
        // Vibration starts on a new background thread for each call, while cancelling runs on the
        // UI thread through screpvp_virateCancel.
        new Thread(new VibrateTask(this, duration, amplitude)).start();
    }
    public void screpvp_virateCancel(){
        runOnUiThread(() -> {
        VibrationHelper.cancelVibration(this);
    });
    }
    public String screpvp_network(){
        return PackageHelper.getActiveNetworkName();
    }
    public void screpvp_gameStart(String eventName){
        runOnUiThread(new LogSessionDurationTask(this, eventName));
    }
    public void screpvp_onLoginSuccess(String param_0, String param_1){
        AdBridge.getInstance().onLoginSuccess(param_0, param_1);
    }
    public void screpvp_onLoginSuccess(long param_0, String param_1, String param_2){
        AdBridge.getInstance().onLoginSuccess(param_0, param_1, param_2);
    }
    public boolean screpvp_firebaseIsLogin(){
        return AdBridge.getInstance().isAdsReady();
    }
    /**
     * AdBridge.prepareAds is triggered on every call. A DEBUG build then returns a value stored in
     * SystemUtils, defaulting to "", and a release build returns a fixed string built by
     * XorCipher.
     */
    public String screpvp_getFirebaseToken(){
        AdBridge.getInstance().prepareAds();
        if (BuildConfig.DEBUG) {
            return SystemUtils.getString(this, XorCipher.xorToString(new byte[]{}, ""), "");
        }
        return XorCipher.xorToString(new byte[]{}, "");
    }
    public void screpvp_firebaseSignOut(){
    }
    public String screpvp_getRdType(){
        return AdBridge.getInstance().getRdType();
    }
    public void screpvp_openFyber(){
        runOnUiThread(new OfferWallRefreshTask(this));
    }
    public void screpvp_openIronsource(){
        runOnUiThread(new IronSourceOfferWallTask(this));
    }
    public void screpvp_openTayjor(){
        runOnUiThread(new TapjoyOfferWallTask(this));
    }
    public void screpvp_setAdsNewConfig(String configJson){
        runOnUiThread(new SetAdsNewConfigTask(this, configJson));
    }
    public void screpvp_newbyearShowIconAd(String placementId, int width, int height, int left, int top){
        runOnUiThread(new NewbyearShowIconTask(this, placementId, width, height, left, top));
    }
    public void screpvp_setAdsNewbyearConfig(String configJson){
        runOnUiThread(new SetAdsNewbyearConfigTask(this,configJson));
    }
    public void screpvp_newbyearHideIconAd(String placementId){
        runOnUiThread(new NewbyearHideIconTask(this,placementId));
    }
    public void screpvp_newbyearOpenInteractive(String placementId){
        runOnUiThread(new NewbyearOpenInteractiveTask(this, placementId));
    }
    public void screpvp_newbyearHideInteractive(String placementId){
        runOnUiThread(new NewbyearHideInteractiveTask(this, placementId));
    }
    public void screpvp_flatAdsShowIconAd(String placementId, int width, int height, int left, int top){
        runOnUiThread(new FlatAdsShowIconTask(this, placementId, width, height, left, top));
    }
    public void screpvp_flatAdsHideIconAd(String placementId){
        runOnUiThread(new FlatAdsHideIconTask(this, placementId));
    }
    public void screpvp_fenreRiaShowIconAd(String placementId, int width, int height, int left, int top, boolean loadedOnly){
        runOnUiThread(new FenreRiaShowIconTask(this, placementId, width, height, left, top, loadedOnly));
    }
    public void screpvp_fenreRiaHideIconAd(String placementId){
        runOnUiThread(new FenreRiaHideIconTask(this, placementId));
    }
    public void screpvp_cashCatShowIconAd(String placementId, int width, int height, int left, int top){
        runOnUiThread(new CashCatShowIconTask(this, placementId, width, height, left, top));
    }
    public void screpvp_cashCatHideIconAd(String placementId){
        runOnUiThread(new CashCatHideIconTask(this, placementId));
    }
    /**
     * Sends the state string to a fixed Unity object and method. Unlike the static
     * UnitySendMessage wrapper, it ignores directorInitSuccess and catches nothing.
     */
    public void unityOnLifecycle(String state){
        UnityPlayer.UnitySendMessage(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), state);
    }
}
