package ad.mediation;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ads3.Logger;
import ads3.MediationInitializer;
import ads3.MediationSettings;
import app.core.AnalyticsFacade;
import com.appsflyer.ad.AdEventListener;
import com.appsflyer.ad.BannerAdManager;
import com.appsflyer.ad.InterstitialAdManager;
import com.appsflyer.ad.RewardedAdManager;
import config.ConfigLoader;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static final AdManager INSTANCE;
    private static String TAG;
    boolean rewardedViaInterstitial;
    AdEventListener interstitialListener;
    AdEventListener bannerListener;
    private boolean bannerConfigured;
    private boolean interstitialConfigured;
    private long lastShowTime;
    AdEventListener rewardedListener;
    private boolean rewardedConfigured;
    private boolean videoConfigured;

    static {
        AdManager.TAG = "";
        AdManager.TAG = XorCipher.xorToString(new byte[0], "");
        INSTANCE = new AdManager();
    }

    private AdManager() {
        this.interstitialConfigured = false;
        this.rewardedConfigured = false;
        this.bannerConfigured = false;
        this.videoConfigured = false;
        this.rewardedViaInterstitial = false;
        this.bannerListener = null;
        this.interstitialListener = null;
        this.rewardedListener = null;
        this.lastShowTime = 0;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    final void recordShowTime() {
        this.lastShowTime = new Date().getTime();
    }

    private void initRewarded(Activity activity) {
        RewardedAdManager.getInstance().initialize(activity);
        MediationManager.getInstance().setRewardedListener(new RewardedAdListener(this));
    }

    private void initInterstitial(Activity activity) {
        InterstitialAdManager.getInstance().initialize(activity);
        MediationManager.getInstance().setInterstitialListener(new InterstitialAdListener(this));
    }

    final void logEvent(String eventName, String detail, String network, String placementId) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(XorCipher.xorToString(new byte[0], ""), (Object)eventName);
            if (!TextUtils.isEmpty((CharSequence)detail)) {
                jSONObject2.put(XorCipher.xorToString(new byte[0], ""), (Object)detail);
            }
            if (!TextUtils.isEmpty((CharSequence)network)) {
                jSONObject2.put(XorCipher.xorToString(new byte[0], ""), (Object)network);
            }
            if (!TextUtils.isEmpty((CharSequence)placementId)) {
                jSONObject2.put(XorCipher.xorToString(new byte[0], ""), (Object)placementId);
            }
            jSONObject.put(XorCipher.xorToString(new byte[0], ""), (Object)XorCipher.xorToString(new byte[0], ""));
            jSONObject.put(XorCipher.xorToString(new byte[0], ""), (Object)jSONObject2);
            AnalyticsFacade.logNormalJson(XorCipher.xorToString(new byte[0], ""), jSONObject);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void applyInterstitialConfig(String config) {
        Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty((CharSequence)config)) {
            return;
        }
        if (this.interstitialConfigured) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(config);
            if (MediationSettings.isAdModeAll() && jSONObject.has(XorCipher.xorToString(new byte[0], "")) && jSONObject.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray jSONArray = jSONObject.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                JSONArray jSONArray2 = jSONObject.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (jSONArray != null && jSONArray.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    MediationManager.getInstance().loadRewardedVideosFromJson(jSONArray);
                    this.interstitialConfigured = true;
                }
                if (jSONArray2 != null && jSONArray2.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadPlacements(jSONArray2);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void applyRewardedConfig(String config) {
        Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty((CharSequence)config)) {
            return;
        }
        if (this.rewardedConfigured) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(config);
            if (MediationSettings.isAdModeAll() && jSONObject.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray jSONArray = jSONObject.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (jSONArray != null && jSONArray.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadRewardedPlacements(jSONArray);
                    this.rewardedConfigured = true;
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public boolean hasInterstitialAd(String placementId) {
        return MediationManager.getInstance().hasInterstitialAd(placementId);
    }

    public boolean hasRewardedVideo(String placementId) {
        return MediationManager.getInstance().hasRewardedVideo(placementId) || this.hasInterstitialAd(placementId);
    }

    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    public void logPlacementView(String placementId) {
        this.logEvent(XorCipher.xorToString(new byte[0], ""), null, null, placementId);
    }

    public void applyVideoConfig(String config) {
        Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty((CharSequence)config)) {
            return;
        }
        if (this.videoConfigured) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(config);
            if (MediationSettings.isAdModeAll() && jSONObject.has(XorCipher.xorToString(new byte[0], "")) && jSONObject.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray jSONArray = jSONObject.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                JSONArray jSONArray2 = jSONObject.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (jSONArray != null && jSONArray.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    MediationManager.getInstance().loadInterstitialsFromJson(jSONArray);
                    this.videoConfigured = true;
                }
                if (jSONArray2 != null && jSONArray2.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadVideoPlacements(jSONArray2);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void logPlacementClick(String placementId) {
        this.logEvent(XorCipher.xorToString(new byte[0], ""), null, null, placementId);
    }

    public void showRewardedOrFallback(String placementId) {
        if (MediationManager.getInstance().hasRewardedVideo(placementId)) {
            MediationManager.getInstance().showRewardedVideo(placementId);
        } else {
            this.rewardedViaInterstitial = true;
            MediationManager.getInstance().showInterstitialAd(placementId);
        }
    }

    public void applyBannerConfig(String config) {
        Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty((CharSequence)config)) {
            return;
        }
        if (this.bannerConfigured) {
            return;
        }
        try {
            if (MediationSettings.isAdModeAll()) {
                JSONArray jSONArray = new JSONArray(config);
                if (jSONArray.length() > 0) {
                    Log.v((String)TAG, (String)XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadBannerPlacements(jSONArray);
                    this.bannerConfigured = true;
                }
            }
        }
        catch (Exception exception) {
            Log.v((String)TAG, (String)(XorCipher.xorToString(new byte[0], "") + exception.getMessage()));
        }
    }

    public void showBannerAd(int position) {
        BannerAdManager.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placementId) {
        this.rewardedViaInterstitial = false;
        MediationManager.getInstance().showInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        this.logEvent(XorCipher.xorToString(new byte[0], ""), null, null, placementId);
        if (MediationManager.getInstance().hasRewardedVideo(placementId)) {
            MediationManager.getInstance().showRewardedVideo(placementId);
        } else {
            this.rewardedViaInterstitial = true;
            MediationManager.getInstance().showInterstitialAd(placementId);
        }
    }

    public long getLastShowTime() {
        return this.lastShowTime;
    }

    private void initBanner(Activity activity, ViewGroup viewGroup) {
        BannerAdManager.getInstance().setAdListener(new BannerAdListener(this)).attach(activity, viewGroup);
    }

    public void setBannerListener(AdEventListener adListener) {
        this.bannerListener = adListener;
    }

    public void setInterstitialListener(AdEventListener adListener) {
        this.interstitialListener = adListener;
    }

    public void setRewardedListener(AdEventListener adListener) {
        this.rewardedListener = adListener;
    }

    public void initialize(Activity activity, ViewGroup viewGroup) {
        MediationInitializer.initAppLovin(activity);
        this.initRewarded(activity);
        this.initInterstitial(activity);
        this.initBanner(activity, viewGroup);
    }
}
