/*
 * Adapts the RewardVideoManager singleton to RewardedItem. The constructor sets the network and
 * hooks an RxRewardListenerAdapter into the manager. Readiness maps to canShow, and showing maps
 * to show after the placement is recorded.
 */
package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ads.RewardedItem;
import rewardvideo.RewardVideoManager;

public class RxRewardAd extends RewardedItem {
    public RxRewardAd(Context context, String placementId) {
        super(context, placementId);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        RewardVideoManager.getInstance().setListener(new RxRewardListenerAdapter(this));
    }
    @Override
    public boolean isRewardedAdReady() {
        return RewardVideoManager.getInstance().canShow();
    }

    @Override
    public void showRewardedAd(String position) {
        setPlacement(position);
        RewardVideoManager.getInstance().show();
    }
}
