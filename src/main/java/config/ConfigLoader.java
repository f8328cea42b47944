/*
 * Each entry point forwards one remote JSON array, unparsed, to a singleton: the two waterfalls go
 * to the rewarded and interstitial managers' loadFromJson, the other two to AdFacade.
 */
package config;

import org.json.JSONArray;

import ads2.AdFacade;
import ads2.InterstitialAdManager;
import ads2.RewardedAdManager;

// Hands the placement lists of the remote ad configs to the icon-SDK waterfalls and icon managers.
public class ConfigLoader {
    // the icon-SDK rewarded waterfall (sent beside the MAX rewarded list)
    public static void loadPlacements(JSONArray placements) {
        RewardedAdManager.getInstance().loadFromJson(placements);
    }

    // the icon-SDK interstitial waterfall (sent beside the MAX interstitial list)
    public static void loadVideoPlacements(JSONArray placements) {
        InterstitialAdManager.getInstance().loadFromJson(placements);
    }

    // the icon unit groups of ads2.IconAdManager
    public static void loadRewardedPlacements(JSONArray placements) {
        // Routes to AdFacade.applyConfig; the rewarded waterfall itself arrives through
        // loadPlacements.
        AdFacade.getInstance().applyConfig(placements);
    }

    // the OkSpin icon caps
    public static void loadBannerPlacements(JSONArray placements) {
        // Routes to AdFacade.loadFromJson, not to a banner manager.
        AdFacade.getInstance().loadFromJson(placements);
    }
}
