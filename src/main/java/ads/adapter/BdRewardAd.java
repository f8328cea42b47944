/*
 * Adapts the rewarded video held by the AdManager singleton to RewardedItem. The constructor sets
 * the network and registers a listener adapter. After that, readiness and show calls go straight
 * to the singleton.
 */
package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ad.AdManager;
import ads.RewardedItem;

public class BdRewardAd extends RewardedItem {
    public BdRewardAd(Context context, String placementId) {
        super(context, placementId);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        AdManager.getInstance().setBdAdvanceRewardListener(new BdRewardListenerAdapter(this));
    }
    @Override
    public boolean isRewardedAdReady() {
        return AdManager.getInstance().getRewardReady();
    }

    @Override
    public void showRewardedAd(String position) {
        // The position is stored before the show request is issued.
        setPlacement(position);
        AdManager.getInstance().showReward();
    }
}
