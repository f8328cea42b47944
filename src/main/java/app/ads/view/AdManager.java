/*
 * Keeps one process-wide registry of ads keyed by id. parseAds turns a JSON payload into AdOverlay
 * entries, each with an AdData and a DisplayLimiter. show, dismiss and the other id-based calls
 * look an entry up and act on it. The onAd callbacks turn overlay events into JSON for the
 * AdEventSink and into records for AnalyticsFacade. Entries reach adsById only through parseAds,
 * which sets adInfo right after creating one. activeAds holds at most one PopupAd per ad id: show
 * adds it and dismiss removes it. The id-based calls do nothing for ids that parseAds has not
 * registered.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.AdEventSink;
import app.core.AnalyticsFacade;

public class AdManager {
    /**
     * The singleton is created eagerly when the class loads, and the private constructor leaves
     * getInstance as the only way to reach it.
     */
    private static final AdManager INSTANCE_MANAGER = new AdManager();
    private AdEventSink listener;
    /**
     * Entries survive across parseAds calls, so a repeated payload updates the existing objects in
     * place instead of replacing them.
     */
    private Map<String, AdOverlay> adsById = new HashMap();
    private Map<String, PopupAd> activeAds = new HashMap<>();

    /**
     * Expects an object that holds a nested object, which in turn holds an array of ad items. A
     * missing level just leaves state untouched. Items that are not objects, or that lack a
     * non-empty id, are skipped. Only the outer parse can throw, since the opt accessors return
     * defaults instead. A malformed payload is therefore printed and leaves every entry unchanged.
     */
    public void parseAds(String json) {
        // The raw payload is logged only when the ad context reports debug mode.
        if (com.appsflyer.ad.AdContext.isDebug(com.appsflyer.ad.AdContext.getContext())) {
            Log.v(XorCipher.xorToString(new byte[0], ""), json);
        }
        try {
            JSONObject data = new JSONObject(json).optJSONObject(XorCipher.xorToString(new byte[0], ""));
            if (data != null) {
                JSONArray list = data.optJSONArray(XorCipher.xorToString(new byte[0], ""));
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        if (item != null) {
                            String id = item.optString(XorCipher.xorToString(new byte[0], ""));
                            if (!TextUtils.isEmpty(id)) {
                                // Reusing the existing entry keeps its limiter, and so its display
                                // counters, across payload refreshes.
                                AdOverlay ad = findAd(id);
                                if (ad == null) {
                                    ad = new AdOverlay();
                                    this.adsById.put(id, ad);
                                }
                                String title = item.optString(XorCipher.xorToString(new byte[0], ""), "");
                                String imageUrl = item.optString(XorCipher.xorToString(new byte[0], ""), "");
                                String type = item.optString(XorCipher.xorToString(new byte[0], ""));
                                String linkType = item.optString(XorCipher.xorToString(new byte[0], ""),
                                        XorCipher.xorToString(new byte[0], ""));
                                String url = item.optString(XorCipher.xorToString(new byte[0], ""), "");
                                // The device id is substituted only for the matching link type and
                                // a non-empty url. String.replace swaps every occurrence of the
                                // placeholder.
                                if (TextUtils.equals(linkType, XorCipher.xorToString(new byte[0], ""))
                                        && !TextUtils.isEmpty(url)) {
                                    // fill the placeholder in the link with the value from AnalyticsFacade
                                    url = url.replace(XorCipher.xorToString(new byte[0], ""), AnalyticsFacade.getDeviceId());
                                }
                                String extra = item.optString(XorCipher.xorToString(new byte[0], ""), "");
                                // -1 marks a missing start time, interval or maximum count, and
                                // the limiter receives that -1 unchanged.
                                long startTime = item.optLong(XorCipher.xorToString(new byte[0], ""), -1L);
                                long interval = item.optLong(XorCipher.xorToString(new byte[0], ""), -1L);
                                int maxCount = item.optInt(XorCipher.xorToString(new byte[0], ""), -1);
                                // AdData is created once and then overwritten field by field, so
                                // any holder of this object sees the new values.
                                if (ad.adInfo == null) {
                                    ad.adInfo = new AdData();
                                }
                                ad.adInfo.id = id;
                                ad.adInfo.title = title;
                                ad.adInfo.imageUrl = imageUrl;
                                ad.adInfo.type = type;
                                ad.adInfo.linkType = linkType;
                                ad.adInfo.url = url;
                                ad.adInfo.extra = extra;
                                ad.adInfo.startTime = startTime;
                                ad.adInfo.interval = interval;
                                ad.adInfo.maxCount = maxCount;
                                // Each ad gets one limiter, built with its id. A first launch of
                                // the day resets it, and the maximum count and interval are
                                // reapplied on every parse.
                                if (ad.limiter == null) {
                                    ad.limiter = new DisplayLimiter(com.appsflyer.ad.AdContext.getContext(), id);
                                }
                                if (com.appsflyer.ad.AdContext.isFirstLaunchToday()) {
                                    ad.limiter.reset();
                                }
                                ad.limiter.setMaxCount(ad.adInfo.maxCount);
                                // The cast keeps only the low 32 bits of the interval. Values
                                // within int range, such as 86400, pass through unchanged.
                                ad.limiter.setIntervalSeconds((int) ad.adInfo.interval);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE_MANAGER;
    }

    public void setListener(AdEventSink listener) {
        this.listener = listener;
    }

    /**
     * Hides the popup of a known ad and ignores unknown ids.
     */
    public void refresh(String id) {
        AdOverlay exists;
        if ((exists = findAd(id)) != null) {
            exists.hidePopup();
        }
    }

    public void openInteractive(String id) {
        AdOverlay exists;
        if ((exists = findAd(id)) != null) {
            exists.showPopup();
        }
    }

    /**
     * Shows nothing unless the ad is registered, has a limiter and its limiter allows another
     * display. The overlay is shown first, then loadAdView may attach a popup.
     */
    public void show(Activity activity, String id, int left, int top, int width, int height) {
        AdOverlay exists;
        if ((exists = findAd(id)) != null && exists.limiter != null && exists.limiter.canShow()) {
            exists.showOverlay(activity, left, top, width, height);
            loadAdView(activity, id);
        }
    }

    /**
     * Show and load events reach the sink only while a listener is set.
     */
    public void onAdShown(AdOverlay attached) {
        if (this.listener != null && attached != null && attached.adInfo != null) {
            this.listener.onAdShow(buildEventJson(attached.adInfo, XorCipher.xorToString(new byte[0], "")));
        }
    }

    public void onAdLoaded(AdOverlay attached) {
        if (this.listener != null && attached != null && attached.adInfo != null) {
            this.listener.onAdLoaded(buildEventJson(attached.adInfo, XorCipher.xorToString(new byte[0], "")));
        }
    }

    /**
     * The analytics record is written even without a listener, with revenue 0.0 and the ad id
     * passed as both creative id and campaign id. The sink is then told through onAdRewarded.
     */
    public void onAdClosed(AdOverlay attached) {
        if (attached != null && attached.adInfo != null) {
            logAd(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), attached.adInfo.id, XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), 0.0d, "", "", XorCipher.xorToString(new byte[0], ""), attached.adInfo.id);
            if (this.listener != null) {
                this.listener.onAdRewarded(buildEventJson(attached.adInfo, XorCipher.xorToString(new byte[0], "")));
            }
        }
    }

    /**
     * Same analytics record as onAdClosed, followed by the sink's onAdClicked.
     */
    public void onAdClicked(AdOverlay attached) {
        if (attached != null && attached.adInfo != null) {
            logAd(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), attached.adInfo.id, XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""), 0.0d, "", "", XorCipher.xorToString(new byte[0], ""), attached.adInfo.id);
            if (this.listener != null) {
                this.listener.onAdClicked(buildEventJson(attached.adInfo, XorCipher.xorToString(new byte[0], "")));
            }
        }
    }

    /**
     * Clears the overlay's views first, then drops its popup from activeAds so a later show can
     * build a fresh one.
     */
    public void dismiss(String id) {
        AdOverlay exists;
        if ((exists = findAd(id)) != null) {
            exists.clearViews();
            removeActiveAd(id);
        }
    }

    /**
     * Returns the live map, so changes made by a caller also change the manager's state.
     */
    public Map<String, PopupAd> getActiveAds() {
        return this.activeAds;
    }

    /**
     * putOpt skips null values, so a null id or type leaves that key out. A null adData or a
     * failure while building yields the fallback string instead.
     */
    private String buildEventJson(AdData adData, String type) {
        if (adData != null) {
            try {
                JSONObject param = new JSONObject();
                param.putOpt(XorCipher.xorToString(new byte[0], ""), adData.id);
                param.putOpt(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
                param.putOpt(XorCipher.xorToString(new byte[0], ""), adData.type);
                param.putOpt(XorCipher.xorToString(new byte[0], ""), type);
                return param.toString();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return XorCipher.xorToString(new byte[0], "");
    }

    private void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        AnalyticsFacade.logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId);
    }

    /**
     * Returns null for ids that parseAds has not registered.
     */
    private AdOverlay findAd(String name) {
        if (this.adsById.containsKey(name)) {
            return this.adsById.get(name);
        }
        return null;
    }

    private void loadAdView(Activity activity, String id) {
        AdOverlay exists;
        // Only ads of one type get a PopupAd, and only when none exists yet for that id, so
        // repeated shows reuse the first popup.
        if ((exists = findAd(id)) != null && TextUtils.equals(exists.adInfo.type, XorCipher.xorToString(new byte[0], "")) && !this.activeAds.containsKey(exists.adInfo.id)) {
            PopupAd view = new PopupAd(activity, exists.adInfo);
            this.activeAds.put(exists.adInfo.id, view);
        }
    }

    private void removeActiveAd(String id) {
        AdOverlay exists;
        // Uses the same type check as loadAdView, so only entries that loadAdView could have added
        // are removed.
        if ((exists = findAd(id)) != null && TextUtils.equals(exists.adInfo.type, XorCipher.xorToString(new byte[0], ""))) {
            this.activeAds.remove(exists.adInfo.id);
        }
    }
}
