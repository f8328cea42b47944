/*
 * init reads each SDK's ids from one string map under the key constants below and starts the four
 * SDK managers, then the facade and the rewarded and interstitial waterfalls. attachActivity then
 * gives the live activity to the three managers that take one. A key missing from the map hands
 * that SDK a null id, since Map.get returns null.
 */
package icons;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

import ad.AdManager;
import ads2.AdFacade;
import ads2.InterstitialAdManager;
import ads2.RewardedAdManager;
import app.fenreria.FenreriaManager;
import elteto.SpinAdManager;
import rewardvideo.RewardVideoManager;

// Starts the icon-SDK stack (dhcw, Fenreria, OkSpin, RX) from the remote-config extras.
public class IconAdController {
    /**
     * Keys looked up in the cfg map passed to init.
     */
    static final String BD_APP_ID = "bd_app_id";
    static final String BD_REWARD_ID = "bd_reward_id";
    static final String BD_INTERACTION_ID = "bd_interaction_id";
    static final String FENRERIA_APP_ID = "fenreria_app_id";
    static final String FENRERIA_APP_KEY = "fenreria_app_key";
    static final String FENRERIA_REWARDED_ID = "fenreria_rewarded_id";
    static final String OKSPIN_APP_ID = "okspin_app_id";
    static final String OKSPIN_PLACEMENT_ID = "okspin_placement_id";
    static final String RX_APP_KEY = "rx_app_key";
    static final String RX_PLACEMENT_ID = "rx_placement_id";

    public static void init(Application app, Map<String, String> cfg, boolean ready) {
        // The reward and interaction slot ids are set on the chain before init runs, so they are
        // already in place when that SDK starts.
        AdManager.getInstance().setRewardSlotId(cfg.get(BD_REWARD_ID)).setInteractionSlotId(cfg.get(BD_INTERACTION_ID))
                .init(app, cfg.get(BD_APP_ID));
        FenreriaManager.getInstance().init(app, cfg.get(FENRERIA_APP_ID), cfg.get(FENRERIA_APP_KEY), cfg.get(FENRERIA_REWARDED_ID));
        SpinAdManager.getInstance().setPlacementId(cfg.get(OKSPIN_PLACEMENT_ID)).init(app, cfg.get(OKSPIN_APP_ID));
        RewardVideoManager.getInstance().init(app, cfg.get(RX_APP_KEY), cfg.get(RX_PLACEMENT_ID));
        // The facade and both waterfalls start last, after all four SDK managers have received
        // their ids.
        AdFacade.getInstance().init();
        RewardedAdManager.getInstance().init();
        InterstitialAdManager.getInstance().init();
    }

    public static void attachActivity(Activity activity) {
        AdManager.getInstance().attachActivity(activity);
        FenreriaManager.getInstance().setActivity(activity);
        SpinAdManager.getInstance().setActivity(activity);
    }
}
