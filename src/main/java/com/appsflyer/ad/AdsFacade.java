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
            IconAdController.init(application, map, SdkContext.isFirstLaunchToday());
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

    public void applyRewardedConfig(String config) {
        AdManager.getInstance().applyRewardedConfig(config);
    }

    public void setRewardedListener(AdEventListener listener) {
        AdManager.getInstance().setRewardedListener(listener);
    }

    public void setBannerListener(AdEventListener listener) {
        AdManager.getInstance().setBannerListener(listener);
    }

    public void setInterstitialListener(AdEventListener listener) {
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

    public void consumeOrder(String orderId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().consumeOrder(orderId);
        }
    }

    public void logPlacementView(String placementId) {
        AdManager.getInstance().logPlacementView(placementId);
    }

    public void applyVideoConfig(String config) {
        AdManager.getInstance().applyVideoConfig(config);
    }

    public boolean hasInterstitialAd(String placementId) {
        return AdManager.getInstance().hasInterstitialAd(placementId);
    }

    public boolean hasRewardedVideo(String placementId) {
        return AdManager.getInstance().hasRewardedVideo(placementId);
    }

    public void logPlacementClick(String placementId) {
        AdManager.getInstance().logPlacementClick(placementId);
    }

    public void openOfferWall(String user, boolean sewall) {
        OfferWallManager.getInstance().openOfferWall(user, sewall);
    }

    public void applyInterstitialConfig(String config) {
        AdManager.getInstance().applyInterstitialConfig(config);
    }

    public void showRewardedOrFallback(String placementId) {
        AdManager.getInstance().showRewardedOrFallback(placementId);
    }

    public void applyBannerConfig(String config) {
        AdManager.getInstance().applyBannerConfig(config);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public void setAdsNewbyearConfig(String config) {
        app.ads.view.AdManager.getInstance().parseAds(config);
    }

    public void showBannerAd(int position) {
        AdManager.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placementId) {
        AdManager.getInstance().showInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        AdManager.getInstance().showRewardedVideo(placementId);
    }

    public void showOfferWallAd(String placementId) {
        OfferWallManager.getInstance().showOfferWallAd(placementId);
    }

    public void mediationHideIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationHideIconAd(placementId);
        }
    }

    public void mediationLoadIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationLoadIconAd(placementId);
        }
    }

    public void mediationShowIconAd(String placementId, int top, int bottom, int left, int right) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().mediationShowIconAd(placementId, top, bottom, left, right);
        }
    }

    public void cashCatHideIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().cashCatHideIconAd(placementId);
        }
    }

    public void cashCatShowIconAd(String placementId, int top, int bottom, int left, int right) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().cashCatShowIconAd(placementId, top, bottom, left, right);
        }
    }

    public boolean okSpinIsIconReady(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            return AdFacade.getInstance().okSpinIsIconReady(placementId);
        }
        return false;
    }

    public void okSpinLoadIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinLoadIconAd(placementId);
        }
    }

    public void okSpinShowIconAd(String placementId, int top, int bottom, int left, int right) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinShowIconAd(placementId, top, bottom, left, right);
        }
    }

    public void okSpinHideIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinHideIconAd(placementId);
        }
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            return AdFacade.getInstance().okSpinIsInteractiveReady(placementId);
        }
        return false;
    }

    public void okSpinOpenInteractive(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().okSpinOpenInteractive(placementId);
        }
    }

    public void flatAdsShowIconAd(String placementId, int top, int bottom, int left, int right) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().flatAdsShowIconAd(placementId, top, bottom, left, right);
        }
    }

    public void flatAdsHideIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().flatAdsHideIconAd(placementId);
        }
    }

    public void fenreRiaShowIconAd(String placementId, int top, int bottom, int left, int right, boolean open) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().fenreRiaShowIconAd(placementId, top, bottom, left, right, open);
        }
    }

    public void fenreRiaHideIconAd(String placementId) {
        if (MediationSettings.isAdModeAll()) {
            AdFacade.getInstance().fenreRiaHideIconAd(placementId);
        }
    }

    public void newbyearShowIconAd(Activity activity, String placementId, int top, int bottom, int left, int right) {
        app.ads.view.AdManager.getInstance().show(activity, placementId, top, bottom, left, right);
    }

    public void newbyearHideIconAd(String placementId) {
        app.ads.view.AdManager.getInstance().dismiss(placementId);
    }

    public void newbyearOpenInteractive(String placementId) {
        app.ads.view.AdManager.getInstance().openInteractive(placementId);
    }

    public void newbyearHideInteractive(String placementId) {
        app.ads.view.AdManager.getInstance().refresh(placementId);
    }

    public void setOfferWallListener(OfferWallCallback listener) {
        OfferWallManager.getInstance().setListener(listener);
    }

    static {
        TAG = XorCipher.xorToString(new byte[]{}, "");
    }
}
