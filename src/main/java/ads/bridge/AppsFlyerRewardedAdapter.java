/*
 * Wraps the AppsFlyer rewarded-video manager singleton as a RewardedItem. The constructor
 * registers a listener bound to this adapter, readiness comes from the manager, and showRewardedAd
 * stores the placement before requesting playback.
 */
package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.RewardedItem;

import com.appsflyer.ad.RewardedAdManager;


public class AppsFlyerRewardedAdapter extends RewardedItem {
    public AppsFlyerRewardedAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        RewardedAdManager.getInstance().setAdListener(new AppsFlyerRewardedListener(this));
    }

    @Override
    public void showRewardedAd(String placement) {
        setPlacement(placement);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }

    @Override
    public boolean isRewardedAdReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }
}
