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
    private static final IconAdManager instance = new IconAdManager();

    private AdUnit lastBannerAd = null;
    private AdUnit lastInterstitialAd = null;
    private AdUnit lastNativeAd = null;

    private List<NetworkConfig> networkConfigs = null;
    private Map<String, List<AdUnit>> loadedAdsByPlacement = null;
    private Map<String, AdStateCallback> nativeAdListeners = null;
    private Map<String, BannerLoadCallback> otherAdListeners = null;

    private IconAdManager() {
        networkConfigs = new ArrayList<>();
        loadedAdsByPlacement = new HashMap<>();
    }

    public static IconAdManager getInstance() {
        return instance;
    }

    private boolean isSdkReady() {
        return AdContext.isInitialized();
    }

    private void registerAdListener(AdUnit adUnit) {
        if (adUnit instanceof PlacementAd) {
            if (nativeAdListeners == null) {
                nativeAdListeners = new HashMap<>();
            }
            String placementId = (((PlacementAd) adUnit).getPlacementId());
            if (!nativeAdListeners.containsKey(placementId)) {
                FloatIconCallback loader = new FloatIconCallback(this, adUnit);
                ((PlacementAd) adUnit).addListener(loader);
                nativeAdListeners.put(placementId, loader);
            }
        } else if (adUnit instanceof VideoPlacementAd) {
            if (otherAdListeners == null) {
                otherAdListeners = new HashMap<>();
            }
            String placementId = ((VideoPlacementAd) adUnit).getPlacementId();
            if (!otherAdListeners.containsKey(placementId)) {
                BannerCallback loader = new BannerCallback(this, adUnit);
                ((VideoPlacementAd) adUnit).addListener(loader);
                otherAdListeners.put(placementId, loader);
            }
        }
    }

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
                int maxHours = networkConfig.getMaxCount();
                int intervalSeconds = networkConfig.getIntervalSeconds();

                String sp_key = XorCipher.xorToString(new byte[]{}, "") + network;
                long last = Prefs.getLong2(AdContext.getContext(), sp_key, 0);
                long currentDate = System.currentTimeMillis();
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

                    int showed = 0;
                    for (AdUnit unit : adUnits) {
                        showed += unit.getShowCount();
                    }

                    if (showed < maxHours || maxHours == -1) {
                        int adSize = adUnits.size();
                        for (int i = 0; i < adSize; i++) {
                            AdUnit unit = adUnits.get(i);
                            boolean loaded = isAdLoaded(unit);
                            if (loaded) {
                                boolean readyToShow = unit.isReadyToShow();
                                if (readyToShow) {
                                    boolean lastLoop = unit.isLastLoop();
                                    if (lastLoop && i == --adSize) {
                                        loopFinished = true;
                                    }
                                    unit.showAd(x, y, width, height);
                                    break;
                                } else {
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

    private void pauseAds(String adnName) {
        if ((loadedAdsByPlacement == null) || (loadedAdsByPlacement.size() <= 0)) {
            return;
        }
        List<AdUnit> adUnits = loadedAdsByPlacement.get(adnName);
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

    private void clearAdListeners() {
        if (nativeAdListeners != null) {
            nativeAdListeners.clear();
        }
        if (otherAdListeners != null) {
            otherAdListeners.clear();
        }
    }

    public void updateConfig(JSONArray unitGroups) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
        if ((unitGroups == null) || (unitGroups.length() <= 0)) {
            return;
        }

        networkConfigs.clear();
        for (int i = 0; i < unitGroups.length(); i++) {
            JSONObject item = unitGroups.optJSONObject(i);
            NetworkConfig networkConfig = new NetworkConfig();
            try {
                String adnName = (String) item.opt(XorCipher.xorToString(new byte[]{}, ""));
                Object maxTotalObject = item.opt(XorCipher.xorToString(new byte[]{}, ""));
                String adnNameValue = maxTotalObject == null ? null : maxTotalObject.toString();
                int maxTotal;
                try {
                    maxTotal = (int) Double.parseDouble(adnNameValue);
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
                if ((networks != null) && (networks.length() > 0)) {
                    List<NetworkConfig.NetworkItem> networkItems = new ArrayList<>();
                    for (int k = 0; k < networks.length(); k++) {
                        NetworkConfig.NetworkItem networkItem = new NetworkConfig.NetworkItem();
                        try {
                            JSONObject data = networks.optJSONObject(k);
                            String network = (String) data.opt(XorCipher.xorToString(new byte[]{}, ""));
                            String nwId = (String) data.opt(XorCipher.xorToString(new byte[]{}, ""));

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
        loadedAdsByPlacement.clear();
        clearAdListeners();
        for (NetworkConfig networkConfig : networkConfigs) {
            List<NetworkConfig.NetworkItem> networkItemList = networkConfig.getNetworks();
            List<AdUnit> adUnits = new ArrayList<>();
            if (networkItemList != null && networkItemList.size() > 0) {
                for (NetworkConfig.NetworkItem networkItem : networkItemList) {
                    String network = networkItem.getType();
                    if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        lastBannerAd = new IconPlacementAd(AdContext.getContext(), network, networkItem.getId());
                        lastBannerAd.setId(networkConfig.getId());
                        lastBannerAd.setMaxCount(networkItem.getMaxCount());
                        lastBannerAd.setPriority(networkItem.getPriority());
                        adUnits.add(lastBannerAd);

                    } else if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        lastNativeAd = new PlacementAd(AdContext.getContext(), network, networkItem.getId());
                        lastNativeAd.setId(networkConfig.getId());
                        lastNativeAd.setMaxCount(networkItem.getMaxCount());
                        lastNativeAd.setPriority(networkItem.getPriority());
                        adUnits.add(lastNativeAd);
                        registerAdListener(lastNativeAd);
                    } else if (TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), network)) {
                        lastInterstitialAd = new VideoPlacementAd(AdContext.getContext(), network, networkItem.getId());
                        lastInterstitialAd.setId(networkConfig.getId());
                        lastInterstitialAd.setMaxCount(networkItem.getMaxCount());
                        lastInterstitialAd.setPriority(networkItem.getPriority());
                        adUnits.add(lastInterstitialAd);
                        registerAdListener(lastInterstitialAd);
                    }
                }
                loadedAdsByPlacement.put(networkConfig.getId(), adUnits);
            }
        }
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

    public void mediationShowIconAd(String networkId, int x, int y, int width, int height) {
        pauseAds(networkId);
        showAd(networkId, x, y, width, height);
    }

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
