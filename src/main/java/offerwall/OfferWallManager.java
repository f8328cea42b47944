/*
 * One shared instance configures TapjoyManager from the extras map and registers itself as the
 * currency callback. It then passes each reward JSON string to the most recently set
 * OfferWallCallback. init must run before either show method.
 */
package offerwall;

import android.app.Application;

import java.util.Map;

import ads.RewardCallback;
import tapjoy.rewards.TapjoyManager;

// The SDK-side offer wall: Tapjoy, keyed from the remote-config extras; rewards go to the listener.
public class OfferWallManager implements RewardCallback {
    static final String KEY_SDK = "tapjoy_sdk_key";
    static final String KEY_PLACEMENT = "tapjoy_placement";

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final OfferWallManager instance = new OfferWallManager();
    private OfferWallCallback listener;

    public static OfferWallManager getInstance() {
        return instance;
    }

    public void init(Application app, Map<String, String> extras) {
        // A key missing from extras gives null from Map.get, and that null is passed on as the SDK
        // key or placement.
        TapjoyManager tapjoy = TapjoyManager.getInstance().setApplication(app)
                .setSdkKey(extras.get(KEY_SDK)).setPlacementName(extras.get(KEY_PLACEMENT));
        tapjoy.setEarnedCurrencyCallback(this);
        tapjoy.initialize();
    }

    /**
     * Both arguments are ignored; the ad shown uses whatever placement the shared TapjoyManager
     * holds.
     */
    public void openOfferWall(String user, boolean sewall) {
        TapjoyManager.getInstance().showAd();
    }

    public void showOfferWallAd(String placementName) {
        TapjoyManager.getInstance().setPlacementName(placementName).showAd();
    }

    public void setListener(OfferWallCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onRewardEarned(String json) {
        // A reward that arrives before setListener, or after it was given null, is dropped.
        if (listener != null) {
            listener.onAdRewarded(json);
        }
    }
}
