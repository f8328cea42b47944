/*
 * Adapts the mediation AdManager's static rewarded-video calls to a RewardedItem, registering a
 * RewardedListener for this adapter at construction and storing the placement before each show.
 */
package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.RewardedItem;


import mediation.AdManager;

public class RewardedAdapter extends RewardedItem {
    public RewardedAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        AdManager.setRewardedListener(new RewardedListener(this));
    }

    @Override
    public void showRewardedAd(String placement) {
        setPlacement(placement);
        AdManager.showRewardedVideo(placement);
    }

    @Override
    public boolean isRewardedAdReady() {
        return AdManager.hasRewardedVideo("");
    }
}
