/*
 * Manages icon and banner ad units grouped by network configuration, parsing them from a JSON
 * array and rotating them when a caller asks to show, hide or close. updateConfig fills
 * networkConfigs and then rebuilds loadedAdsByPlacement, which maps each config id to its ad units
 * in config order. It also attaches callbacks to placement units and loads every unit when
 * AdContext.isFirstLaunchToday() returns true. The mediation methods look up a config by id and
 * act on that id's unit list, so they do nothing useful until updateConfig has run with a
 * non-empty array. mediationShowIconAd resets load states, then runs showAd, which checks the
 * interval and total show cap before showing the first loaded, ready unit.
 */
package ads2;

import app.crypto.XorCipher;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.fenreria.BannerLoadCallback;
import config.NetworkConfig;
import ad.AdStateCallback;
import placement.IconPlacementAd;
import placement.PlacementAd;
import placement.VideoPlacementAd;
import com.appsflyer.ad.AdContext;
import unit.AdUnit;
import app.util2.AppHelper;
import app.attribution.Prefs;

public class IconAdManager {

    private final String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one set of maps.
     */
    private static final IconAdManager instance = new IconAdManager();

    /**
     * Each of these three fields holds the unit most recently built for its type by updateConfig;
     * the lists in loadedAdsByPlacement hold all of them.
     */
    private AdUnit okSpinIcon = null;
    private AdUnit fenreriaBanner = null;
    private AdUnit floatIcon = null;

    private List<NetworkConfig> networkConfigs = null;
    /**
     * Keyed by the config's id exactly as parsed; a later config with the same id replaces the
     * earlier list. List order is the order in which showAd tries units.
     */
    private Map<String, List<AdUnit>> loadedAdsByPlacement = null;
    /**
     * These two maps stay null until registerAdListener first needs them, hold one callback per
     * placement id, and are emptied by updateConfig.
     */
    private Map<String, AdStateCallback> floatIconCallbacks = null;
    private Map<String, BannerLoadCallback> bannerCallbacks = null;

    private IconAdManager() {
        networkConfigs = new ArrayList<>();
        loadedAdsByPlacement = new HashMap<>();
    }

    public static IconAdManager getInstance() {
        return instance;
    }

    /**
     * Gates the initial load in updateConfig; its result comes only from
     * AdContext.isFirstLaunchToday().
     */
    private boolean isSdkReady() {
        return AdContext.isFirstLaunchToday();
    }

    /**
     * Attaches at most one callback per placement id: a PlacementAd gets a FloatIconCallback and a
     * VideoPlacementAd gets a BannerCallback, each given this manager and the unit. Because
     * updateConfig clears both maps before rebuilding, units created there get fresh callbacks. If
     * two units share a placement id within one update, only the first is registered. Other unit
     * types are ignored.
     */
    private void registerAdListener(AdUnit adUnit) {
        if (adUnit instanceof PlacementAd) {
            if (floatIconCallbacks == null) {
                floatIconCallbacks = new HashMap<>();
            }
            String placementId = ((PlacementAd) adUnit).getPlacementId();
            if (!floatIconCallbacks.containsKey(placementId)) {
                FloatIconCallback callback = new FloatIconCallback(this, adUnit);
                ((PlacementAd) adUnit).addListener(callback);
                floatIconCallbacks.put(placementId, callback);
            }
        } else if (adUnit instanceof VideoPlacementAd) {
            if (bannerCallbacks == null) {
                bannerCallbacks = new HashMap<>();
            }
            String placementId = ((VideoPlacementAd) adUnit).getPlacementId();
            if (!bannerCallbacks.containsKey(placementId)) {
                BannerCallback callback = new BannerCallback(this, adUnit);
                ((VideoPlacementAd) adUnit).addListener(callback);
                bannerCallbacks.put(placementId, callback);
            }
        }
    }

    /**
     * Shows at most one unit for the config whose id matches networkId ignoring case. Checks run
     * in order: time since the last recorded show, then the summed show count against the config's
     * cap, then each unit in list order. The interval and empty-map checks break out of the config
     * loop, so a later config with a matching id is not tried.
     */
    final void showAd(String networkId, int x, int y, int width, int height) {
        if (TextUtils.isEmpty(networkId) || TextUtils.equals(networkId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if ((networkConfigs != null) && (networkConfigs.size() > 0)) {
            boolean findNetwork = false;
            for (NetworkConfig networkConfig : networkConfigs) {
                String network = networkConfig.getId();
                if (!networkId.equalsIgnoreCase(network)) {
                    continue;
                }
                findNetwork = true;
                int maxCount = networkConfig.getMaxCount();
                int intervalSeconds = networkConfig.getIntervalSeconds();

                // The key combines a fixed prefix with the config's own id, not the caller's
                // spelling. With no stored value, last is 0 and the interval check passes.
                String lastShowKey = XorCipher.xorToString(new byte[]{}, "") + network;
                long last = Prefs.getLong(AdContext.getContext(), lastShowKey, 0);
                long currentDate = System.currentTimeMillis();
                // Elapsed time is truncated to whole seconds: a show 59.9 s ago with a 60 s
                // interval gives 59 < 60, so nothing is shown. An interval of -1, set when parsing
                // fails, never blocks while elapsed time is non-negative.
                if (((currentDate - last) / 1000) < intervalSeconds) {
                    Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + network);
                    break;
                }
                if (loadedAdsByPlacement == null || loadedAdsByPlacement.size() == 0) {
                    break;
                }
                List<AdUnit> adUnits = loadedAdsByPlacement.get(network);
                if (adUnits != null && adUnits.size() > 0) {
                    boolean loopFinished = false;

                    // Total shows across all units of this config, compared with the config-level
                    // cap rather than with each unit's own max count.
                    int showed = 0;
                    for (AdUnit unit : adUnits) {
                        showed += unit.getShowCount();
                    }

                    // -1 means no cap; it is the default updateConfig assigns when the value is
                    // missing or not numeric. Example: with a cap of 5 and units shown 2 and 3
                    // times, the total is 5, so only the else branch's log runs.
                    if (showed < maxCount || maxCount == -1) {
                        int adSize = adUnits.size();
                        // Units that are not loaded are skipped without affecting loopFinished.
                        // The first unit that is both loaded and ready is shown and ends the scan.
                        for (int i = 0; i < adSize; i++) {
                            AdUnit unit = adUnits.get(i);
                            boolean loaded = isAdLoaded(unit);
                            if (loaded) {
                                boolean readyToShow = unit.isReadyToShow();
                                if (readyToShow) {
                                    boolean lastLoop = unit.isLastLoop();
                                    // The pre-decrement makes this compare i with the last index.
                                    // The break right after means the changed adSize is never used
                                    // again.
                                    if (lastLoop && i == --adSize) {
                                        loopFinished = true;
                                    }
                                    unit.showAd(x, y, width, height);
                                    break;
                                } else {
                                    // A loaded but not ready unit that is not limited marks the
                                    // rotation finished at once. A limited one does so only when
                                    // it is the last unit, e.g. index 2 of three. The scan then
                                    // continues to later units.
                                    if (unit.isLimited()) {
                                        if (i == adSize - 1) {
                                            loopFinished = true;
                                        }
                                    } else {
                                        loopFinished = true;
                                    }
                                }
                            }

                        }

                        // the rotation has gone through its units: start it over
                        if (loopFinished) {
                            // Every unit of the config is reset, including ones that were never
                            // loaded.
                            for (int i = 0; i < adUnits.size(); i++) {
                                adUnits.get(i).resetLoopCount();
                                adUnits.get(i).setPendingReset(true);
                            }
                        }
                    } else {
                        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + network);
                    }
                }
            }
            if (!findNetwork) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }
        } else {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Called before each show. Marks every PlacementAd and VideoPlacementAd in the config's list
     * through updateLoadState(true, false) and leaves other unit types alone. A missing id or an
     * empty map returns without change.
     */
    private void resetLoadStates(String networkId) {
        if ((loadedAdsByPlacement == null) || (loadedAdsByPlacement.size() <= 0)) {
            return;
        }
        List<AdUnit> adUnits = loadedAdsByPlacement.get(networkId);
        if ((adUnits == null) || (adUnits.size() <= 0)) {
            return;
        }

        for (int i = 0; i < adUnits.size(); i++) {
            AdUnit ad = adUnits.get(i);
            if (ad instanceof PlacementAd) {
                ((PlacementAd) ad).updateLoadState(true, false);
            } else if (ad instanceof VideoPlacementAd) {
                ((VideoPlacementAd) ad).updateLoadState(true, false);
            }
        }
    }

    /**
     * Empties the maps but keeps them for registerAdListener to reuse; it does not detach
     * listeners from the old units.
     */
    private void clearCallbacks() {
        if (floatIconCallbacks != null) {
            floatIconCallbacks.clear();
        }
        if (bannerCallbacks != null) {
            bannerCallbacks.clear();
        }
    }

    /**
     * A null or empty array returns before anything is cleared, so the previous configuration and
     * units stay in use. Otherwise networkConfigs is rebuilt first, then the unit map and callback
     * maps are cleared and rebuilt from it.
     */
    public void updateConfig(JSONArray unitGroups) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if ((unitGroups == null) || (unitGroups.length() <= 0)) {
            return;
        }

        networkConfigs.clear();
        for (int i = 0; i < unitGroups.length(); i++) {
            // optJSONObject yields null for a non-object entry; the exception that follows is
            // caught below and that group is skipped.
            JSONObject item = unitGroups.optJSONObject(i);
            NetworkConfig networkConfig = new NetworkConfig();
            try {
                // The cast throws if the id is not a string, which drops the whole group through
                // the outer catch.
                String adnName = (String) item.opt(XorCipher.xorToString(new byte[]{}, ""));
                Object maxTotalObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                String maxTotalValue = maxTotalObject == null ? null : maxTotalObject.toString();
                int maxTotal;
                // Numbers and numeric strings are both read through toString and truncated toward
                // zero, so 3.9 or "3.9" gives 3. A missing value makes parseDouble throw, giving
                // -1.
                try {
                    maxTotal = (int) Double.parseDouble(maxTotalValue);
                } catch (Exception e) {
                    maxTotal = -1;
                }
                Object intervalObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                String intervalValue = intervalObject == null ? null : intervalObject.toString();
                int intervalSeconds;
                try {
                    intervalSeconds = (int) Double.parseDouble(intervalValue);
                } catch (Exception e) {
                    intervalSeconds = -1;
                }
                JSONArray networks = item.optJSONArray(XorCipher.xorToString(new byte[]{}, ""));
                // A group with no networks array, or an empty one, is never added to
                // networkConfigs, so lookups by its id report it as not found.
                if ((networks != null) && (networks.length() > 0)) {
                    List<NetworkConfig.NetworkItem> networkItems = new ArrayList<>();
                    for (int k = 0; k < networks.length(); k++) {
                        NetworkConfig.NetworkItem networkItem = new NetworkConfig.NetworkItem();
                        // A failure inside one network entry skips only that entry; the group is
                        // still added with its other entries.
                        try {
                            JSONObject data = networks.optJSONObject(k);
                            String network = (String) data.opt(XorCipher.xorToString(new byte[]{}, ""));
                            String nwId = (String) data.opt(XorCipher.xorToString(new byte[]{}, ""));

                            // The per-network cap and priority use the same parse rule as the
                            // group values, defaulting to -1.
                            Object adnMaxObject = data.opt(XorCipher.xorToString(new byte[]{93, 82, 10, 95, 24, 106, 84, 82, 27}, ""));
                            String adnMax = adnMaxObject == null ? null : adnMaxObject.toString();
                            int networkMax;
                            try {
                                networkMax = (int) Double.parseDouble(adnMax);
                            } catch (Exception e) {
                                networkMax = -1;
                            }
                            Object priorityObject = data.opt(XorCipher.xorToString(new byte[]{15, 13, 93, 66, 103, 86, 12, 23, 92, 70}, ""));
                            String apmPriority = priorityObject == null ? null : priorityObject.toString();
                            int priority;
                            try {
                                priority = (int) Double.parseDouble(apmPriority);
                            } catch (Exception e) {
                                priority = -1;
                            }
                            networkItem.setMaxCount(networkMax);
                            networkItem.setId(nwId);
                            networkItem.setType(network);
                            networkItem.setPriority(priority);
                            networkItems.add(networkItem);
                            Log.v(TAG, XorCipher.xorToString(new byte[]{68, 84, 93, 2, 23}, "") + network + XorCipher.xorToString(new byte[]{20, 82, 91, 12, 65}, "") + networkMax + XorCipher.xorToString(new byte[]{68, 92, 80, 3, 67}, "") + priority);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    networkConfig.setMaxCount(maxTotal);
                    networkConfig.setId(adnName);
                    networkConfig.setNetworks(networkItems);
                    networkConfig.setIntervalSeconds(intervalSeconds);
                    networkConfigs.add(networkConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing happens after parsing, so units are rebuilt only from the complete new configs.
        // The callbacks are cleared so that registerAdListener attaches new ones to the new units.
        loadedAdsByPlacement.clear();
        clearCallbacks();
        // Each network entry's type picks the unit class; an entry whose type matches none of the
        // three branches is skipped. Units take the group id plus the entry's own cap and
        // priority.
        for (NetworkConfig networkConfig : networkConfigs) {
            List<NetworkConfig.NetworkItem> networkItemList = networkConfig.getNetworks();
            List<AdUnit> adUnits = new ArrayList<>();
            if (networkItemList != null && networkItemList.size() > 0) {
                for (NetworkConfig.NetworkItem networkItem : networkItemList) {
                    String network = networkItem.getType();
                    if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        // Icon units are added without a call to registerAdListener.
                        okSpinIcon = new IconPlacementAd(AdContext.getContext(), network, networkItem.getId());
                        okSpinIcon.setId(networkConfig.getId());
                        okSpinIcon.setMaxCount(networkItem.getMaxCount());
                        okSpinIcon.setPriority(networkItem.getPriority());
                        adUnits.add(okSpinIcon);

                    } else if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        floatIcon = new PlacementAd(AdContext.getContext(), network, networkItem.getId());
                        floatIcon.setId(networkConfig.getId());
                        floatIcon.setMaxCount(networkItem.getMaxCount());
                        floatIcon.setPriority(networkItem.getPriority());
                        adUnits.add(floatIcon);
                        registerAdListener(floatIcon);
                    } else if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        fenreriaBanner = new VideoPlacementAd(AdContext.getContext(), network, networkItem.getId());
                        fenreriaBanner.setId(networkConfig.getId());
                        fenreriaBanner.setMaxCount(networkItem.getMaxCount());
                        fenreriaBanner.setPriority(networkItem.getPriority());
                        adUnits.add(fenreriaBanner);
                        registerAdListener(fenreriaBanner);
                    }
                }
                // Stored even when no entry produced a unit, leaving an empty list that the
                // mediation methods treat as nothing to act on.
                loadedAdsByPlacement.put(networkConfig.getId(), adUnits);
            }
        }
        // Units are loaded here only when isSdkReady is true; otherwise showAd skips them while
        // isAdLoaded reports false.
        if (isSdkReady()) {
            for (Map.Entry<String, List<AdUnit>> entry : loadedAdsByPlacement.entrySet()) {
                List<AdUnit> adUnits = entry.getValue();
                if (adUnits != null && adUnits.size() > 0) {
                    for (AdUnit adUnit : adUnits) {
                        adUnit.load();
                    }
                }
            }
        }

    }

    /**
     * Matches ignoring case to set findNetwork but acts only on an exact match, so a differently
     * cased id is neither logged as missing nor hidden. Each unit whose canHide() returns true is
     * hidden.
     */
    public void mediationHideIconAd(String networkId) {
        if (TextUtils.isEmpty(networkId) || TextUtils.equals(networkId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if ((networkConfigs != null) && (networkConfigs.size() > 0)) {
            boolean findNetwork = false;
            for (NetworkConfig networkConfig : networkConfigs) {
                String network = networkConfig.getId();
                if (!networkId.equalsIgnoreCase(network)) {
                    continue;
                }
                findNetwork = true;
                if (TextUtils.equals(networkId, network)) {
                    List<AdUnit> adUnits = loadedAdsByPlacement.get(network);
                    if (adUnits != null && adUnits.size() > 0) {
                        for (AdUnit unit : adUnits) {
                            boolean hide = unit.canHide();
                            if (hide) {
                                unit.hide();
                            }
                        }
                    }
                }
            }
            if (!findNetwork) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }
        }

    }


    /**
     * Uses the same two-step id match as mediationHideIconAd and calls closeAd() on each
     * IconPlacementAd in the list; other unit types are not touched.
     */
    public void mediationLoadIconAd(String networkId) {
        if (TextUtils.isEmpty(networkId) || TextUtils.equals(networkId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if ((networkConfigs != null) && (networkConfigs.size() > 0)) {
            boolean findNetwork = false;
            for (NetworkConfig networkConfig : networkConfigs) {
                String network = networkConfig.getId();
                if (!networkId.equalsIgnoreCase(network)) {
                    continue;
                }
                findNetwork = true;
                if (TextUtils.equals(networkId, network)) {
                    List<AdUnit> adUnits = loadedAdsByPlacement.get(network);
                    if (adUnits != null && adUnits.size() > 0) {
                        for (AdUnit unit : adUnits) {
                            if (unit instanceof IconPlacementAd) {
                                ((IconPlacementAd) unit).closeAd();
                            }
                        }
                    }
                }
            }
            if (!findNetwork) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            }
        }
    }

    /**
     * The reset looks up the caller's id exactly, while showAd matches ignoring case, so a
     * differently cased id skips the reset but may still show a unit.
     */
    public void mediationShowIconAd(String networkId, int x, int y, int width, int height) {
        resetLoadStates(networkId);
        showAd(networkId, x, y, width, height);
    }

    /**
     * Only PlacementAd and VideoPlacementAd report a real load result. A unit of neither type
     * counts as loaded, so showAd relies on isReadyToShow alone for it.
     */
    private boolean isAdLoaded(AdUnit unit) {
        boolean loaded;
        if (unit instanceof PlacementAd) {
            loaded = ((PlacementAd) unit).isLoadSuccess();
        } else if (unit instanceof VideoPlacementAd) {
            loaded = ((VideoPlacementAd) unit).isLoadSuccess();
        } else {
            loaded = true;
        }
        return loaded;
    }
}
