/*
 * Keeps one wrapper per ad unit ID around a MaxRewardedAd, created through getInstance and cached
 * in a static map. The constructor attaches both bridge listeners before any load can start. The
 * bridges read rewardedListener and revenueListener when each callback fires, so app listeners can
 * be set, replaced or cleared at any time after creation.
 */
package ads.rewarded;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdManager {
    /**
     * Keyed by ad unit ID. This map is private, and only get and put touch it, so an entry is
     * never removed and every instance lives for as long as the class is loaded.
     */
    private static final Map<String, RewardedAdManager> instances = new HashMap<>();
    /**
     * Package-private so that RewardedListenerBridge can read it. While it is null, callbacks are
     * only logged and not passed on.
     */
    MaxRewardedAdListener rewardedListener;
    MaxAdRevenueListener revenueListener;
    private MaxRewardedAd rewardedAd;

    /**
     * Private, so getInstance is the only way to create an instance, which keeps one wrapper per
     * ad unit ID.
     */
    private RewardedAdManager(String adUnitId, Activity activity) {
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        this.rewardedAd.setListener(new RewardedListenerBridge(this));
        this.rewardedAd.setRevenueListener(new RevenueListenerBridge(this));
    }

    public boolean isReady() {
        return this.rewardedAd.isReady();
    }

    public void loadAd() {
        this.rewardedAd.loadAd();
    }

    public void setListener(MaxRewardedAdListener maxRewardedAdListener) {
        this.rewardedListener = maxRewardedAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    public void showAd() {
        this.rewardedAd.showAd();
    }

    /**
     * The activity is used only on the first call for an ad unit ID. Later calls return the cached
     * instance and ignore the activity they pass. The check and the put are not synchronized.
     */
    public static RewardedAdManager getInstance(String adUnitId, Activity activity) {
        RewardedAdManager existing = instances.get(adUnitId);
        if (existing != null) {
            return existing;
        }
        RewardedAdManager created = new RewardedAdManager(adUnitId, activity);
        instances.put(adUnitId, created);
        return created;
    }

    public void showAd(String placement) {
        this.rewardedAd.showAd(placement);
    }
}
