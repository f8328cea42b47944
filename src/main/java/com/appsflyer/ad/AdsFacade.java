package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.independent.SdkContext;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import ads3.MediationInitializer;
import ads3.MediationSettings;
import ad.mediation.AdManager;
import ad.mediation.MediationManager;
import ad.mediation.RetentionTracker;
import gspace.GSpaceCallback;
import icons.IconAdController;
import ads2.AdFacade;
import events.AdEventSink;
import offerwall.OfferWallCallback;
import offerwall.OfferWallManager;
import config.RemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdsFacade {
    private static final AdsFacade INSTANCE = new AdsFacade();
    private static String TAG = "";
    private boolean initialized = false;

    private AdsFacade() {
    }

    public static AdsFacade getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Map<String, String> extras = RemoteConfig.getInstance().getExtras();
        if (extras != null) {
            boolean isMediationAllowed = MediationSettings.isMediationAllowed();
            MediationInitializer.initWithConfigFlag(application, extras, isMediationAllowed);
            setupAds(application, extras);
            if (isMediationAllowed) {
                NetOptCtrl.getInstance().setNetOptListener(new NetOptListenerImpl(this));
            }
        } else {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
        try {
            if (MediationSettings.isMaxMediated()) {
                GoldSourceVersionF.getInstance().setDebugSettings(DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build()).initialize(XorCipher.xorToString(new byte[]{}, ""), MediationSettings.getSdkPrefix());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!TextUtils.isEmpty(key)) {
                    String value = "";
                    if (jsonObject.has(key)) {
                        value = jsonObject.getString(key);
                    }
                    if (!TextUtils.equals(value, XorCipher.xorToString(new byte[]{}, ""))) {
                        map.put(key, value);
                    }
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setupAds(Application application, Map<String, String> map) {
        RetentionTracker.getInstance().init();
        MediationManager.getInstance().init();
        if (MediationSettings.isAdModeAll()) {
            IconAdController.init(application, map, SdkContext.isInitialized());
        }
        OfferWallManager.getInstance().init(application, map);
    }

    public void attachBanner(Activity activity, ViewGroup viewGroup) {
        AdManager.getInstance().initialize(activity, viewGroup);
        if (MediationSettings.isAdModeAll()) {
            IconAdController.attachActivity(activity);
        }
        RetentionTracker.getInstance().checkRetention();
    }

    public void setConfig(String str) {
        AdManager.getInstance().applyRewardedConfig(str);
    }

    public void addAdListener(AdEventListener listener) {
        AdManager.getInstance().setRewardedListener(listener);
    }

    public void removeAdListener(AdEventListener listener) {
        AdManager.getInstance().setBannerListener(listener);
    }

    public void addRewardedListener(AdEventListener listener) {
        AdManager.getInstance().setInterstitialListener(listener);
    }

    public void setIconListener(GSpaceCallback listener) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().setIconListener(listener);
        }
    }

    public void addNewbyearListener(AdEventSink listener) {
        app.ads.view.AdManager.getInstance().setListener(listener);
    }

    public void loadAdUnit(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().consumeOrder(str);
        }
    }

    public void loadInterstitial(String str) {
        AdManager.getInstance().logPlacementView(str);
    }

    public void loadRewarded(String str) {
        AdManager.getInstance().applyVideoConfig(str);
    }

    public boolean hasInterstitialAd(String str) {
        return AdManager.getInstance().hasInterstitialAd(str);
    }

    public boolean hasRewardedVideo(String str) {
        return AdManager.getInstance().hasRewardedVideo(str);
    }

    public void loadBanner(String str) {
        AdManager.getInstance().logPlacementClick(str);
    }

    public void openOfferWall(String str, boolean z) {
        OfferWallManager.getInstance().openOfferWall(str, z);
    }

    public void hideAdUnit(String str) {
        AdManager.getInstance().applyInterstitialConfig(str);
    }

    public void showAdUnit(String str) {
        AdManager.getInstance().showRewardedOrFallback(str);
    }

    public void closeAdUnit(String str) {
        AdManager.getInstance().applyBannerConfig(str);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public void setAdsNewbyearConfig(String str) {
        app.ads.view.AdManager.getInstance().parseAds(str);
    }

    public void showBannerAd(int i) {
        AdManager.getInstance().showBannerAd(i);
    }

    public void showInterstitialAd(String str) {
        AdManager.getInstance().showInterstitialAd(str);
    }

    public void showRewardedVideo(String str) {
        AdManager.getInstance().showRewardedVideo(str);
    }

    public void showOfferWallAd(String str) {
        OfferWallManager.getInstance().showOfferWallAd(str);
    }

    public void mediationHideIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationHideIconAd(str);
        }
    }

    public void mediationLoadIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationLoadIconAd(str);
        }
    }

    public void mediationShowIconAd(String str, int i, int i2, int i3, int i4) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationShowIconAd(str, i, i2, i3, i4);
        }
    }

    public void cashCatHideIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().cashCatHideIconAd(str);
        }
    }

    public void cashCatShowIconAd(String str, int i, int i2, int i3, int i4) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().cashCatShowIconAd(str, i, i2, i3, i4);
        }
    }

    public boolean okSpinIsIconReady(String str) {
        if (MediationSettings.isAdModeAll()) {
            return AdFacade.getInstance().okSpinIsIconReady(str);
        }
        return false;
    }

    public void okSpinLoadIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinLoadIconAd(str);
        }
    }

    public void okSpinShowIconAd(String str, int i, int i2, int i3, int i4) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinShowIconAd(str, i, i2, i3, i4);
        }
    }

    public void okSpinHideIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinHideIconAd(str);
        }
    }

    public boolean okSpinIsInteractiveReady(String str) {
        if (MediationSettings.isAdModeAll()) {
            return AdFacade.getInstance().okSpinIsInteractiveReady(str);
        }
        return false;
    }

    public void okSpinOpenInteractive(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinOpenInteractive(str);
        }
    }

    public void flatAdsShowIconAd(String str, int i, int i2, int i3, int i4) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().flatAdsShowIconAd(str, i, i2, i3, i4);
        }
    }

    public void flatAdsHideIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().flatAdsHideIconAd(str);
        }
    }

    public void fenreRiaShowIconAd(String str, int i, int i2, int i3, int i4, boolean z) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().fenreRiaShowIconAd(str, i, i2, i3, i4, z);
        }
    }

    public void fenreRiaHideIconAd(String str) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().fenreRiaHideIconAd(str);
        }
    }

    public void newbyearShowIconAd(Activity activity, String str, int i, int i2, int i3, int i4) {
        app.ads.view.AdManager.getInstance().show(activity, str, i, i2, i3, i4);
    }

    public void newbyearHideIconAd(String str) {
        app.ads.view.AdManager.getInstance().dismiss(str);
    }

    public void newbyearOpenInteractive(String str) {
        app.ads.view.AdManager.getInstance().openInteractive(str);
    }

    public void newbyearHideInteractive(String str) {
        app.ads.view.AdManager.getInstance().refresh(str);
    }

    public void setOfferWallListener(OfferWallCallback listener) {
        OfferWallManager.getInstance().setListener(listener);
    }

    static {
        String tag = XorCipher.xorToString(new byte[]{}, "");
        TAG = tag;
        TAG = tag;
    }
}
