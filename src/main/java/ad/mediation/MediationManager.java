/*
 * Keeps two ordered lists of ad adapters, one for rewarded videos and one for interstitials, and
 * decides which adapter shows an ad for a placement. The load methods rebuild a list from provider
 * entries, giving each adapter a priority, a loop count and this manager's forwarding listener,
 * then call loadAd on every entry only when AdContext.isFirstLaunchToday() returns true. The show
 * methods pick the first adapter in list order that can show, fall back to any ready adapter and
 * then to the platform's ad manager, and reset every loop count when a pass runs out of
 * candidates. The loop-enabled flags written by the show methods decide whether the package-level
 * reset methods act.
 */
package ad.mediation;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ad.AdContext;
import com.appsflyer.ad.InterstitialAdManager;
import com.appsflyer.ad.RewardedAdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.bridge.AppsFlyerInterstitialAdapter;
import ads.bridge.AppsFlyerRewardedAdapter;
import ads.bridge.InterstitialAdapter;
import ads.bridge.RewardedAdapter;
import ads.RewardedItem;
import ads.RewardedItemListener;
import ads.InterstitialItem;
import ads.InterstitialItemListener;

public class MediationManager {

    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Created lazily by getInstance and then reused, so the lists and loop flags below live for
     * the whole process.
     */
    private static MediationManager instance = null;

    /**
     * External listener kept for callers through the getter below; adapters are never given it
     * directly.
     */
    private RewardedItemListener rewardedListener;
    /**
     * Listener handed to every rewarded adapter; it is built with a reference to this manager.
     */
    private RewardedItemListener rewardedVideoCallback;
    private List<RewardedItem> rewardedVideoAds = null;
    /**
     * Set true only by showRewardedVideo when its last pass reset the loop counts;
     * resetRewardedLoops does nothing while it is false.
     */
    private boolean rewardedLoopEnabled = false;

    private InterstitialItemListener interstitialListener;
    private InterstitialItemListener interstitialCallback;
    /**
     * Order matters: showInterstitialAd walks this list from index 0, so earlier entries win when
     * several can show.
     */
    private List<InterstitialItem> interstitialAds = null;
    /**
     * Mirrors rewardedLoopEnabled for interstitials; written by showInterstitialAd and read by
     * resetInterstitialLoops.
     */
    private boolean interstitialLoopEnabled = false;


    /**
     * Both lists start empty, so until init or a load method runs, the has and show methods go
     * straight to the platform managers.
     */
    private MediationManager() {
        rewardedVideoAds = new ArrayList<>();
        rewardedVideoCallback = new RewardedItemForwarder(this);
        interstitialAds = new ArrayList<>();
        interstitialCallback = new InterstitialItemForwarder(this);
    }

    public static MediationManager getInstance() {
        if(instance == null) {
            instance = new MediationManager();
        }

        return instance;
    }

    /**
     * Resets every interstitial loop count, but only if the list is non-empty and the previous
     * showInterstitialAd pass ended with a reset.
     */
    final void resetInterstitialLoops() {

        if(interstitialAds != null && interstitialAds.size() > 0 && interstitialLoopEnabled) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                interstitialAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Gates only the loadAd calls; the load methods rebuild their lists whatever this returns.
     */
    private boolean isLoadAllowed() {
        return AdContext.isFirstLaunchToday();
    }

    final void resetRewardedLoops() {
        if(rewardedVideoAds != null && rewardedVideoAds.size() > 0 && rewardedLoopEnabled) {
            for (int i = 0; i < rewardedVideoAds.size(); i++) {
                rewardedVideoAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Last resort inside showInterstitialAd: ignores canShow and loop limits and shows the first
     * adapter whose isAdReady is true, otherwise asks InterstitialAdManager to show for the same
     * placement.
     */
    private void showInterstitialFallback(String adPlacement) {

        boolean shown = false;
        if(interstitialAds != null && interstitialAds.size() > 0) {

            for (int i = 0; i < interstitialAds.size(); i++) {

                InterstitialItem interstitial = interstitialAds.get(i);
                if (interstitial.isAdReady()) {
                    shown = true;
                    interstitial.showAd(adPlacement);
                    break;
                }
            }
        }
        if(!shown) {
            InterstitialAdManager.getInstance().showInterstitialAd(adPlacement);
        }
    }

    /**
     * Same fallback as for interstitials: first adapter with isAdReady wins, else
     * RewardedAdManager shows the placement.
     */
    private void showRewardedFallback(String adPlacement) {

        boolean shown = false;
        if(rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
            for (int i = 0; i < rewardedVideoAds.size(); i++) {

                RewardedItem rewardedAd = rewardedVideoAds.get(i);

                if(rewardedAd.isAdReady()) {
                    shown = true;
                    rewardedAd.showVideo(adPlacement);
                    break;
                }
            }
        }
        if(!shown) {
            RewardedAdManager.getInstance().showRewardedVideo(adPlacement);
        }
    }

    public InterstitialItemListener getInterstitialListener() {
        return interstitialListener;
    }

    public RewardedItemListener getRewardedListener() {
        return rewardedListener;
    }

    /**
     * Replaces the rewarded list from a list of maps, one adapter per entry in input order, then
     * loads them if today's first-launch check passes. A null or empty argument, or an exception
     * that escapes the per-entry handling, leaves a single default adapter with no priority or
     * loop count set.
     */
    public void loadRewardedVideos(List<Map<String, Object>> rewardedVideoArray) {

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        try {
            if(rewardedVideoArray != null && rewardedVideoArray.size() > 0) {
                // Cleared only after the non-empty check, so the entries rebuilt below replace the
                // old list completely.
                rewardedVideoAds.clear();

                for (int i = 0; i < rewardedVideoArray.size(); i++) {

                    Map<String, Object> rewardedVideoInfo = rewardedVideoArray.get(i);

                    String provider = XorCipher.xorToString(new byte[]{}, "");
                    // Both stay -1 when their key is absent, unparsable, or when reading the entry
                    // throws.
                    int limit = -1;
                    int priorityInteger = -1;

                    try {
                        // A missing key gives null here; a non-String value throws
                        // ClassCastException, which the catch below swallows, leaving provider at
                        // its default and priority and limit at -1.
                        provider = (String) rewardedVideoInfo.get(XorCipher.xorToString(new byte[]{}, ""));

                        Object priorityObject = rewardedVideoInfo.get(XorCipher.xorToString(new byte[]{}, ""));
                        if (priorityObject != null) {
                            String priorityValue = priorityObject.toString();
                            // an unparsable value falls back to -1 without logging
                            try {
                                // Parsing through double accepts numbers and numeric strings and
                                // truncates toward zero, so 3, "3" and "3.9" all give 3, and
                                // "-0.5" gives 0.
                                priorityInteger = (int) Double.parseDouble(priorityValue);
                            } catch (Exception ignored) {
                                priorityInteger = -1;
                            }
                        }

                        Object limitObject = rewardedVideoInfo.get(XorCipher.xorToString(new byte[]{}, ""));
                        if (limitObject != null) {
                            String limitValue = limitObject.toString();
                            try {
                                limit = (int) Double.parseDouble(limitValue);
                            } catch (Exception ignored) {
                                limit = -1;
                            }
                        }

                        // Only reached when all three reads succeed; a failure earlier skips this
                        // log line but the entry is still turned into an adapter below.
                        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + provider + XorCipher.xorToString(new byte[]{}, "") + priorityInteger + XorCipher.xorToString(new byte[]{}, "") + limit);

                    } catch (Exception e) {
                        // A null entry in the list also ends here via NullPointerException, so it
                        // still yields an adapter built from the defaults.
                        e.printStackTrace();
                    }

                    // The first and last branches build the same AppsFlyerRewardedAdapter, so only
                    // a provider matching the second comparison gets a RewardedAdapter; any other
                    // name, including null, falls through to the AppsFlyer adapter.
                    if (TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        AppsFlyerRewardedAdapter rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);
                        rewardedVideoAds.add(rewardedAd);
                    } else if(TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        RewardedAdapter rewardedAd = new RewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);
                        rewardedVideoAds.add(rewardedAd);
                    } else {
                        AppsFlyerRewardedAdapter rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);
                        rewardedVideoAds.add(rewardedAd);
                    }
                }
            } else {
                rewardedVideoAds.clear();
                // Default single adapter: unlike the per-entry adapters it gets no setPriority or
                // setLoopCount call.
                RewardedItem rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                rewardedAd.setListener(rewardedVideoCallback);
                rewardedVideoAds.add(rewardedAd);
            }
        }
        catch(Exception ex) {
            // Reached when something outside the inner try fails, such as an adapter constructor
            // or setter; any adapters already added are discarded.
            rewardedVideoAds.clear();
            RewardedItem rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            rewardedAd.setListener(rewardedVideoCallback);
            rewardedVideoAds.add(rewardedAd);
        }

        // Loads every adapter in list order; on a later launch of the same day the rebuilt
        // adapters are left unloaded.
        if(isLoadAllowed()) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    rewardedVideoAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * True as soon as any interstitial adapter reports isAdReady, since hasAd never returns to
     * false once set; with adapters [not ready, ready, not ready] the result is true. The
     * placement is only passed on when the list is empty, and loop limits are not checked.
     */
    public boolean hasInterstitialAd(final String placement) {

        boolean hasAd = false;

        if(interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {

                InterstitialItem interstitial = interstitialAds.get(i);

                // Every adapter is still queried after a ready one is found; only the OR keeps the
                // earlier true.
                if (interstitial.isAdReady() || hasAd)
                    hasAd = true;
                else
                    hasAd = false;
            }
        }
        else {
            hasAd = InterstitialAdManager.getInstance().hasInterstitialAd(placement);
        }

        return hasAd;
    }

    /**
     * Same rule as hasInterstitialAd: true if any rewarded adapter isAdReady, with placement used
     * only when the list is empty.
     */
    public boolean hasRewardedVideo(final String placement) {
        boolean hasAd = false;
        if(rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
            for (int i = 0; i < rewardedVideoAds.size(); i++) {

                RewardedItem rewardedAd = rewardedVideoAds.get(i);
                if (rewardedAd.isAdReady() || hasAd)
                    hasAd = true;
                else
                    hasAd = false;

            }
        }
        else {
            hasAd = RewardedAdManager.getInstance().hasRewardedVideo(placement);
        }
        return hasAd;
    }

    /**
     * Replaces both lists with one default adapter each, wired to the forwarding listeners,
     * without loading them; a later load call rebuilds the lists again.
     */
    public void init() {
        rewardedVideoAds.clear();
        RewardedItem rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
        rewardedAd.setListener(rewardedVideoCallback);
        rewardedVideoAds.add(rewardedAd);

        interstitialAds.clear();
        InterstitialItem afInterstitialAd = new AppsFlyerInterstitialAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
        afInterstitialAd.setListener(interstitialCallback);
        interstitialAds.add(afInterstitialAd);
    }

    /**
     * JSON twin of loadRewardedVideos with the same defaults, parsing, branch choice and
     * fallbacks; opt returns null for missing keys instead of throwing.
     */
    public void loadRewardedVideosFromJson(JSONArray rewardedVideoArray) {

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        try {
            if(rewardedVideoArray != null && rewardedVideoArray.length() > 0) {
                rewardedVideoAds.clear();

                for (int i = 0; i < rewardedVideoArray.length(); i++) {

                    // optJSONObject gives null for an element that is not an object; the opt call
                    // below then throws NullPointerException, caught by the inner handler, so that
                    // element becomes a default adapter.
                    JSONObject rewardedVideoInfo = rewardedVideoArray.optJSONObject(i);

                    String provider = XorCipher.xorToString(new byte[]{}, "");
                    int limit = -1;
                    int priorityInteger = -1;

                    try {
                        provider = (String) rewardedVideoInfo.opt(XorCipher.xorToString(new byte[]{}, ""));

                        Object priorityObject = rewardedVideoInfo.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if (priorityObject != null) {
                            String priorityValue = priorityObject.toString();
                            // an unparsable value falls back to -1 without logging
                            try {
                                // Same truncating parse as the map version: "2.7" becomes 2,
                                // anything non-numeric leaves -1.
                                priorityInteger = (int) Double.parseDouble(priorityValue);
                            } catch (Exception ignored) {
                                priorityInteger = -1;
                            }
                        }

                        Object limitObject = rewardedVideoInfo.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if (limitObject != null) {
                            String limitValue = limitObject.toString();
                            try {
                                limit = (int) Double.parseDouble(limitValue);
                            } catch (Exception ignored) {
                                limit = -1;
                            }
                        }

                        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + provider + XorCipher.xorToString(new byte[]{}, "") + priorityInteger + XorCipher.xorToString(new byte[]{}, "") + limit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // As in the map version, only the second comparison leads to a non-AppsFlyer
                    // adapter.
                    if (TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        AppsFlyerRewardedAdapter rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);
                        rewardedVideoAds.add(rewardedAd);

                    } else if(TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        RewardedAdapter rewardedAd = new RewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);
                        rewardedVideoAds.add(rewardedAd);
                    } else {

                        AppsFlyerRewardedAdapter rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), provider);
                        rewardedAd.setPriority(priorityInteger);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedVideoCallback);

                        rewardedVideoAds.add(rewardedAd);
                    }


                }
            } else {
                rewardedVideoAds.clear();
                RewardedItem rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                rewardedAd.setListener(rewardedVideoCallback);
                rewardedVideoAds.add(rewardedAd);
            }
        }
        catch(Exception ex) {
            // Any escaped failure discards the partly built list and leaves one default adapter.
            rewardedVideoAds.clear();
            RewardedItem rewardedAd = new AppsFlyerRewardedAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            rewardedAd.setListener(rewardedVideoCallback);
            rewardedVideoAds.add(rewardedAd);
        }

        // Loading is skipped unless this is the first launch today, but the new list is kept
        // either way.
        if(isLoadAllowed()) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    rewardedVideoAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Builds the interstitial list the same way the rewarded JSON loader does, choosing
     * InterstitialAdapter only for the second provider match and AppsFlyerInterstitialAdapter
     * otherwise, then loads every entry if the first-launch check passes.
     */
    public void loadInterstitialsFromJson(JSONArray interstitialArray) {

        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));

        try {
            if(interstitialArray != null && interstitialArray.length() > 0) {
                interstitialAds.clear();

                for (int i = 0; i < interstitialArray.length(); i++) {

                    JSONObject interstitialInfo = interstitialArray.optJSONObject(i);

                    String provider = XorCipher.xorToString(new byte[]{}, "");
                    int limit = -1;
                    int priorityInteger = -1;

                    try {
                        // A missing provider key leaves null, a non-String value is swallowed by
                        // the catch below; in both cases priority and limit stay -1 unless already
                        // parsed.
                        provider = (String) interstitialInfo.opt(XorCipher.xorToString(new byte[]{}, ""));

                        Object priorityObject = interstitialInfo.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if (priorityObject != null) {
                            String priorityValue = priorityObject.toString();
                            // an unparsable value falls back to -1 without logging
                            try {
                                priorityInteger = (int) Double.parseDouble(priorityValue);
                            } catch (Exception ignored) {
                                priorityInteger = -1;
                            }
                        }
                        Object limitObject = interstitialInfo.opt(XorCipher.xorToString(new byte[]{}, ""));
                        if (limitObject != null) {
                            String limitValue = limitObject.toString();
                            try {
                                // Truncating cast: "5" and "5.8" both give a limit of 5; values
                                // beyond int range saturate at the int bounds.
                                limit = (int) Double.parseDouble(limitValue);
                            } catch (Exception ignored) {
                                limit = -1;
                            }
                        }
                        Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") +provider+ XorCipher.xorToString(new byte[]{}, "") +priorityInteger+ XorCipher.xorToString(new byte[]{}, "") +limit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Entries keep their input order, which is the order showInterstitialAd tries
                    // them in.
                    if (TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        AppsFlyerInterstitialAdapter interstitialAd = new AppsFlyerInterstitialAdapter(AdContext.getContext(), provider);
                        interstitialAd.setPriority(priorityInteger);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialCallback);

                        interstitialAds.add(interstitialAd);
                    } else if(TextUtils.equals(provider, XorCipher.xorToString(new byte[]{}, ""))) {
                        InterstitialAdapter interstitialAd = new InterstitialAdapter(AdContext.getContext(), provider);
                        interstitialAd.setPriority(priorityInteger);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialCallback);

                        interstitialAds.add(interstitialAd);
                    } else {

                        AppsFlyerInterstitialAdapter interstitialAd = new AppsFlyerInterstitialAdapter(AdContext.getContext(), provider);
                        interstitialAd.setPriority(priorityInteger);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialCallback);

                        interstitialAds.add(interstitialAd);
                    }

                }
            } else {
                interstitialAds.clear();
                // Empty or null input still leaves exactly one adapter, so later show calls use
                // the list path instead of going straight to InterstitialAdManager.
                InterstitialItem afInterstitialAd = new AppsFlyerInterstitialAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
                afInterstitialAd.setListener(interstitialCallback);
                interstitialAds.add(afInterstitialAd);
            }
        }
        catch(Exception ex) {
            interstitialAds.clear();
            InterstitialItem afInterstitialAd = new AppsFlyerInterstitialAdapter(AdContext.getContext(), XorCipher.xorToString(new byte[]{}, ""));
            afInterstitialAd.setListener(interstitialCallback);
            interstitialAds.add(afInterstitialAd);
        }

        // All adapters load in list order, only on the first launch of the day.
        if(isLoadAllowed()) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * With several adapters, the first one in list order whose canShow is true is shown; with
     * exactly one, isAdReady is used instead and loops are always reset. If nothing is shown the
     * fallback tries any ready adapter, then the platform manager; an empty list goes straight to
     * the manager.
     */
    public void showInterstitialAd(String adPlacement) {

        boolean shown = false;
        boolean needLoopReset = false;
        if(interstitialAds != null && interstitialAds.size() > 0) {

            int adsInArray = interstitialAds.size();

            // canShow, isLimited and isLoopFinished are consulted only on this multi-adapter path.
            if (adsInArray != 1) {

                for (int i = 0; i < adsInArray; i++) {
                    InterstitialItem interstitialAd = interstitialAds.get(i);

                    if (interstitialAd.canShow()) {
                        shown = true;
                        // Showing the last adapter after its loop has finished starts the rotation
                        // over by requesting a reset.
                        if (interstitialAd.isLoopFinished() && i + 1 == adsInArray) {
                            needLoopReset = true;
                        }
                        interstitialAd.showAd(adPlacement);
                        break;
                    } else if (!interstitialAd.isLimited() || i + 1 == adsInArray) {
                        needLoopReset = true;
                    }

                }
            }
            else {
                InterstitialItem interstitialAd = interstitialAds.get(0);

                if(interstitialAd.isAdReady()) {
                    shown = true;
                    interstitialAd.showAd(adPlacement);
                }
                // A single adapter has its loop count reset after every call, whether or not it
                // was ready.
                needLoopReset = true;
            }

            if(!shown) {
                // Runs before the reset below, so the fallback sees loop counts as they were
                // during this pass.
                showInterstitialFallback(adPlacement);
            }

            // The flag records whether this pass reset the loops; resetInterstitialLoops acts only
            // while it is true.
            interstitialLoopEnabled = false;
            if(needLoopReset) {
                interstitialLoopEnabled = true;
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).resetLoopCount();
                }
            }
        }
        else {
            InterstitialAdManager.getInstance().showInterstitialAd(adPlacement);
        }
    }

    /**
     * Same selection as showInterstitialAd applied to the rewarded list: first canShow adapter in
     * order, or the only adapter if it isAdReady, then showRewardedFallback, then
     * RewardedAdManager when the list is empty.
     */
    public void showRewardedVideo(String adPlacement) {

        boolean shown = false;
        boolean needLoopReset = false;

        if(rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
            int adsInArray = rewardedVideoAds.size();
            if (adsInArray != 1) {

                for (int i = 0; i < adsInArray; i++) {

                    RewardedItem rewardedAd = rewardedVideoAds.get(i);

                    if (rewardedAd.canShow()) {
                        shown = true;
                        // Only the last adapter with a finished loop triggers a reset when it is
                        // the one shown.
                        if (rewardedAd.isLoopFinished() && i + 1 == adsInArray) {
                            needLoopReset = true;
                        }
                        rewardedAd.showVideo(adPlacement);
                        break;
                    } else if (!rewardedAd.isLimited() || i + 1 == adsInArray) {
                        needLoopReset = true;
                    }
                }
            }
            else {

                RewardedItem rewardedAd = rewardedVideoAds.get(0);
                if(rewardedAd.isAdReady()) {
                    shown = true;
                    rewardedAd.showVideo(adPlacement);
                }
                // For one adapter the reset happens unconditionally, as in the interstitial path.
                needLoopReset = true;
            }

            if(!shown) {
                showRewardedFallback(adPlacement);
            }
            // Cleared before each decision, so a pass without a reset turns resetRewardedLoops
            // into a no-op until a later show resets again.
            rewardedLoopEnabled = false;
            if(needLoopReset) {
                rewardedLoopEnabled = true;
                for (int i = 0; i < rewardedVideoAds.size(); i++) {
                    rewardedVideoAds.get(i).resetLoopCount();
                }
            }
        }
        else {
            RewardedAdManager.getInstance().showRewardedVideo(adPlacement);
        }
    }

    /**
     * Stores the caller's listener; adapters keep reporting to the forwarder created in the
     * constructor.
     */
    public void setRewardedListener(RewardedItemListener listener) {
        rewardedListener = listener;
    }

    public void setInterstitialListener(InterstitialItemListener listener) {
        interstitialListener = listener;
    }
}
