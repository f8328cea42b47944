package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import com.quaviro.screpvp.PackageHelper;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import app.crypto.XorCipher;
import org.json.JSONObject;

public class AdBridge {

    private final static AdBridge INSTANCE = new AdBridge();
    private static String TAG = "";

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }

    private long startTime = System.currentTimeMillis();
    private ads.SignInCallback defaultCallback;
    private boolean unityEnabled = false;
    boolean rewardGranted = false;
    Context context;

    private AdBridge() {
    }

    public void logSessionDuration(String eventName) {
        long duration = System.currentTimeMillis() - startTime;
        logTimedEvent(
                eventName, duration,
                PackageHelper.getFlag());
    }

    public void trackAdjustEvent(String eventKey) {
        AppsFlyerLib.getInstance().adjustTrackEventByEventKey(eventKey);
    }

    public void fenreRiaHideIconAd(String s) {
        AppsFlyerLib.getInstance().fenreRiaHideIconAd(s);
    }

    public void fenreRiaShowIconAd(String s, int i, int i1, int i2, int i3, boolean b) {
        AppsFlyerLib.getInstance().fenreRiaShowIconAd(s,i,i1,i2,i3,b);
    }

    public void cashCatHideIconAd(String s) {
        AppsFlyerLib.getInstance().cashCatHideIconAd(s);
    }

    public void cashCatShowIconAd(String s, int i, int i1, int i2, int i3) {
        AppsFlyerLib.getInstance().cashCatShowIconAd(s,i,i1,i2,i3);
    }

    public void consumeGSpaceOrder(String s) {
        AppsFlyerLib.getInstance().consumeGSpaceOrder(s);
    }

    public void initSdk(Application context) {
        startTime = System.currentTimeMillis();
        AppsFlyerLib.getInstance().setVerboseLogging(isDebug(context));
        AppsFlyerLib.getInstance().init(context);
        this.context = context;
        logTimedEvent(
                XorCipher.xorToString(new byte[]{}, ""), -1,
                PackageHelper.getFlag());
    }

    public void prepareAds() {
        ads.SignInController.getInstance().requestToken();
    }

    public void enableUnityMessages() {
        unityEnabled = true;
    }

    public void flatAdsHideIconAd(String s) {
        AppsFlyerLib.getInstance().flatAdsHideIconAd(s);
    }

    public void flatAdsShowIconAd(String s, int i, int i1, int i2, int i3) {
        AppsFlyerLib.getInstance().flatAdsShowIconAd(s,i,i1,i2,i3);
    }

    public boolean isAdsReady() {
        return ads.SignInController.getInstance().isSignedIn();
    }

    public double getBillingPriceAmount(String s) {
        return AppsFlyerLib.getInstance().getBillingPriceAmount(s);
    }

    public String getBillingPriceCurrencyCode(String s) {
        return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(s);
    }

    public String getProductOriginalPrice(String s) {
        return AppsFlyerLib.getInstance().getProductOriginalPrice(s);
    }

    public String getProductPrice(String s) {
        return AppsFlyerLib.getInstance().getProductPrice(s);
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

    public void launchBillingFlow(String s) {
        AppsFlyerLib.getInstance().launchBillingFlow(s);
    }

    public void logEffective() {
        AppsFlyerLib.getInstance().logEffective();
    }

    public void logNormal(String s, String s1) {
        AppsFlyerLib.getInstance().logNormal(s,s1);
    }

    public void logNormalForJson(String s, String s1) {
        AppsFlyerLib.getInstance().logNormalForJson(s,s1);
    }

    public void logRewardedAdBtnExposure(String s) {
        AppsFlyerLib.getInstance().logRewardedAdBtnExposure(s);
    }

    public void logUserEvent(String s, int i) {
        AppsFlyerLib.getInstance().logUserEvent(s,i);
    }

    public void logUserInvite(String s, String s1) {
        AppsFlyerLib.getInstance().logUserInvite(s,s1);
    }

    public void logUserStatus(String s, String s1) {
        AppsFlyerLib.getInstance().logUserStatus(s,s1);
    }

    public void setAdjustEventTokenMap(Map<String, String> map) {
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(map);
    }

    public void mediationHideIconAd(String s) {
        AppsFlyerLib.getInstance().mediationHideIconAd(s);
    }

    public void mediationLoadIconAd(String s) {
        AppsFlyerLib.getInstance().mediationLoadIconAd(s);
    }

    public void mediationShowIconAd(String s, int i, int i1, int i2, int i3) {
        AppsFlyerLib.getInstance().mediationShowIconAd(s,i,i1,i2,i3);
    }

    public void netOpt(int i) {
        AppsFlyerLib.getInstance().netOpt(i);
    }

    public boolean netOptIsSuccessUsed() {
        return AppsFlyerLib.getInstance().netOptIsSuccessUsed();
    }

    public void newbyearHideIconAd(String s) {
        AppsFlyerLib.getInstance().newbyearHideIconAd(s);
    }

    public void newbyearHideInteractive(String s) {
        AppsFlyerLib.getInstance().newbyearHideInteractive(s);
    }

    public void newbyearOpenInteractive(String s) {
        AppsFlyerLib.getInstance().newbyearOpenInteractive(s);
    }

    public void newbyearShowIconAd(Activity activity, String s, int i, int i1, int i2, int i3) {
        AppsFlyerLib.getInstance().newbyearShowIconAd(activity,s,i,i1,i2,i3);
    }

    public void okSpinHideIconAd(String s) {
        AppsFlyerLib.getInstance().okSpinHideIconAd(s);
    }

    public boolean okSpinIsIconReady(String s) {
        return AppsFlyerLib.getInstance().okSpinIsIconReady(s);
    }

    public boolean okSpinIsInteractiveReady(String s) {
        return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(s);
    }

    public void okSpinLoadIconAd(String s) {
        AppsFlyerLib.getInstance().okSpinLoadIconAd(s);
    }

    public void okSpinOpenInteractive(String s) {
        AppsFlyerLib.getInstance().okSpinOpenInteractive(s);
    }

    public void okSpinShowIconAd(String s, int i, int i1, int i2, int i3) {
        AppsFlyerLib.getInstance().okSpinShowIconAd(s,i,i1,i2,i3);
    }

    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        AppsFlyerLib.getInstance().onActivityResult(activity,i,i1,intent);
        ads.SignInController.getInstance().onActivityResult(i, i1, intent);
    }

    public void onDestroy(Activity activity) {
        AppsFlyerLib.getInstance().onDestroy(activity);
    }

    public void onLoginSuccess(String s, String s1) {
        AppsFlyerLib.getInstance().onLoginSuccess(s,s1);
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

    public void onUpdateLtv24HJson(String s) {
        AppsFlyerLib.getInstance().onUpdateLtv24HJson(s);
    }

    public void queryProductDetails(String[] arrayOfString, String[] arrayOfString1) {
        AppsFlyerLib.getInstance().queryProductDetails(arrayOfString,arrayOfString1);
    }

    public void queryPurchaseHistory() {
        AppsFlyerLib.getInstance().queryPurchaseHistory();
    }

    public void reportError(Context context, String s) {
        AppsFlyerLib.getInstance().reportError(context,s);
    }

    public void setAdsIconConfig(String s) {
        AppsFlyerLib.getInstance().setAdsIconConfig(s);
    }

    public void setAdsInterstitialConfig(String s) {
        AppsFlyerLib.getInstance().setAdsInterstitialConfig(s);
    }

    public void setAdsNewConfig(String s) {
        AppsFlyerLib.getInstance().setAdsNewConfig(s);
    }

    public void setAdsNewbyearConfig(String s) {
        AppsFlyerLib.getInstance().setAdsNewbyearConfig(s);
    }

    public void setNetOptConfig(String s, String s1) {
        AppsFlyerLib.getInstance().setNetOptConfig(s,s1);
    }

    public void setSdkConfig(String s) {
        AppsFlyerLib.getInstance().setSdkConfig(s);
    }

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

    public void showRewardedVideo(String placement) {
        rewardGranted = false;
        AdManager.getInstance().showRewardedVideo(placement);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public boolean touchAndShowRewardedAd(String s) {
        return AppsFlyerLib.getInstance().touchAndShowRewardedAd(s);
    }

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

    public void launchBillingFlow(String s, String s1, String s2) {
        AppsFlyerLib.getInstance().launchBillingFlow(s, s1, s2);
    }

    public void onLoginSuccess(long l, String s, String s1) {
        AppsFlyerLib.getInstance().onLoginSuccess(l, s, s1);
    }

    public void onLoginSuccess(String s) {
        AppsFlyerLib.getInstance().onLoginSuccess(s);
    }

    public void setAdCallback(ads.SignInCallback s) {
        if(s == null) {
            s = defaultCallback;
        }
        ads.SignInController.getInstance().setCallback(s);
    }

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

    public static AdBridge getInstance(){
        return INSTANCE;
    }

    public static boolean isDebug(Context ctx) {
        // bit 2 is ApplicationInfo.FLAG_DEBUGGABLE
        return (ctx.getApplicationInfo().flags & 2) != 0;
    }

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
