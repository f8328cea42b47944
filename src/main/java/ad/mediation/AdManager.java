/*
 * Single shared entry point for ads: it starts the mediation layer and the rewarded, interstitial
 * and banner managers, applies JSON ad configs once per format, sends show requests to
 * MediationManager and logs placement events as JSON to AnalyticsFacade. Each config method has
 * its own flag, set only after a non-empty array was actually loaded, so a blank, unparsable or
 * empty config can be retried by a later call. Rewarded requests fall back to an interstitial when
 * no rewarded video is ready, and rewardedViaInterstitial records which kind of show is under way.
 * Listeners set from outside are kept in package-visible fields, where BannerAdListener reads
 * bannerListener.
 */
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
    /**
     * True while the current show is an interstitial standing in for a rewarded video; both
     * fallback paths set it and showInterstitialAd clears it.
     */
    boolean rewardedViaInterstitial;
    AdEventListener interstitialListener;
    AdEventListener bannerListener;
    /**
     * Each configured flag turns its apply method into a no-op after one successful load, and
     * nothing in this class ever resets them.
     */
    private boolean bannerConfigured;
    private boolean interstitialConfigured;
    /**
     * Epoch milliseconds of the last recordShowTime call; stays 0 until that is first called.
     */
    private long lastShowTime;
    AdEventListener rewardedListener;
    private boolean rewardedConfigured;
    private boolean videoConfigured;

    static {
        AdManager.TAG = XorCipher.xorToString(new byte[0], "");
        // Built eagerly during class initialization, so getInstance never returns null and all
        // callers share one set of flags and listeners.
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

    /**
     * Date.getTime() gives wall-clock time, so the stored value shifts if the device clock is
     * changed.
     */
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

    /**
     * Builds a params object that always holds eventName and adds detail, network and placementId
     * only when non-empty (TextUtils.isEmpty treats null as empty). It wraps params with one fixed
     * entry in an outer object and passes that to AnalyticsFacade.logNormalJson. Any exception,
     * such as a JSONException from put, is caught and printed, so callers never see a logging
     * failure.
     */
    final void logEvent(String eventName, String detail, String network, String placementId) {
        try {
            JSONObject event = new JSONObject();
            JSONObject params = new JSONObject();
            params.put(XorCipher.xorToString(new byte[0], ""), eventName);
            if (!TextUtils.isEmpty(detail)) {
                params.put(XorCipher.xorToString(new byte[0], ""), detail);
            }
            if (!TextUtils.isEmpty(network)) {
                params.put(XorCipher.xorToString(new byte[0], ""), network);
            }
            if (!TextUtils.isEmpty(placementId)) {
                params.put(XorCipher.xorToString(new byte[0], ""), placementId);
            }
            event.put(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
            event.put(XorCipher.xorToString(new byte[0], ""), params);
            AnalyticsFacade.logNormalJson(XorCipher.xorToString(new byte[0], ""), event);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void applyInterstitialConfig(String config) {
        Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        // A blank or null config returns before parsing and leaves the flag unset, so a later call
        // can still apply a real config.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (this.interstitialConfigured) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            // Nothing happens unless the ad mode is all and both keys are present; a config
            // missing either key is ignored and the flag stays false.
            if (MediationSettings.isAdModeAll() && json.has(XorCipher.xorToString(new byte[0], "")) && json.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray rewardedVideos = json.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                JSONArray placements = json.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (rewardedVideos != null && rewardedVideos.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    MediationManager.getInstance().loadRewardedVideosFromJson(rewardedVideos);
                    // Only a non-empty first array marks this config as applied. The placement
                    // array is loaded whenever it is non-empty, so a config that has only
                    // placements is applied again on every call.
                    this.interstitialConfigured = true;
                }
                if (placements != null && placements.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadPlacements(placements);
                }
            }
        }
        catch (Exception exception) {
            // Parse errors are printed and swallowed, and the flag stays false.
            exception.printStackTrace();
        }
    }

    public void applyRewardedConfig(String config) {
        Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (this.rewardedConfigured) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            // Needs ad mode all and one key; a missing or empty array leaves rewardedConfigured
            // false so later calls try again.
            if (MediationSettings.isAdModeAll() && json.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray placements = json.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (placements != null && placements.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadRewardedPlacements(placements);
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
        // Also counts a ready interstitial, because both rewarded show paths show an interstitial
        // for the same placement when no rewarded video is available.
        return MediationManager.getInstance().hasRewardedVideo(placementId) || this.hasInterstitialAd(placementId);
    }

    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    public void logPlacementView(String placementId) {
        this.logEvent(XorCipher.xorToString(new byte[0], ""), null, null, placementId);
    }

    public void applyVideoConfig(String config) {
        Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (this.videoConfigured) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            // Same gating as applyInterstitialConfig, except that here the first array goes to
            // loadInterstitialsFromJson and sets videoConfigured.
            if (MediationSettings.isAdModeAll() && json.has(XorCipher.xorToString(new byte[0], "")) && json.has(XorCipher.xorToString(new byte[0], ""))) {
                JSONArray interstitials = json.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                JSONArray placements = json.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (interstitials != null && interstitials.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    MediationManager.getInstance().loadInterstitialsFromJson(interstitials);
                    this.videoConfigured = true;
                }
                if (placements != null && placements.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadVideoPlacements(placements);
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
            // Set before the show call, so it is already true while that interstitial runs;
            // AdManager.showInterstitialAd resets it to false.
            this.rewardedViaInterstitial = true;
            MediationManager.getInstance().showInterstitialAd(placementId);
        }
    }

    public void applyBannerConfig(String config) {
        Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
        Logger.verbose(TAG, XorCipher.xorToString(new byte[0], "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (this.bannerConfigured) {
            return;
        }
        try {
            // Unlike the other apply methods, the banner config is a bare JSON array, and it is
            // parsed only when the ad mode is all.
            if (MediationSettings.isAdModeAll()) {
                JSONArray placements = new JSONArray(config);
                if (placements.length() > 0) {
                    Log.v(TAG, XorCipher.xorToString(new byte[0], ""));
                    ConfigLoader.loadBannerPlacements(placements);
                    this.bannerConfigured = true;
                }
            }
        }
        catch (Exception exception) {
            // Failures log only their message, not a stack trace, and bannerConfigured stays false
            // so a later call can retry.
            Log.v(TAG, XorCipher.xorToString(new byte[0], "") + exception.getMessage());
        }
    }

    public void showBannerAd(int position) {
        BannerAdManager.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placementId) {
        // Clearing the flag stops a leftover value from an earlier rewarded fallback from carrying
        // over to this plain interstitial.
        this.rewardedViaInterstitial = false;
        MediationManager.getInstance().showInterstitialAd(placementId);
    }

    public void showRewardedVideo(String placementId) {
        // Logs the request with its placement id before choosing the format; after that it behaves
        // like showRewardedOrFallback.
        this.logEvent(XorCipher.xorToString(new byte[0], ""), null, null, placementId);
        if (MediationManager.getInstance().hasRewardedVideo(placementId)) {
            MediationManager.getInstance().showRewardedVideo(placementId);
        } else {
            this.rewardedViaInterstitial = true;
            MediationManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Returns 0 if recordShowTime has never run.
     */
    public long getLastShowTime() {
        return this.lastShowTime;
    }

    private void initBanner(Activity activity, ViewGroup viewGroup) {
        // setAdListener returns the object whose attach receives the activity and the container
        // view group. The listener reads bannerListener on each event, so setBannerListener can be
        // called before or after this.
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

    /**
     * Calls the mediation initializer first, then sets up the rewarded, interstitial and banner
     * managers in that order, each registering a listener built around this manager.
     */
    public void initialize(Activity activity, ViewGroup viewGroup) {
        MediationInitializer.initAppLovin(activity);
        this.initRewarded(activity);
        this.initInterstitial(activity);
        this.initBanner(activity, viewGroup);
    }
}
