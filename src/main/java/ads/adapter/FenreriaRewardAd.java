/*
 * Adapts the rewarded ad of the FenreriaManager singleton to RewardedItem. The constructor sets
 * the network and registers a FenreriaRewardListenerAdapter with the manager. Readiness checks and
 * show requests are then delegated to the manager.
 */
package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import app.fenreria.FenreriaManager;
import ads.RewardedItem;

public class FenreriaRewardAd extends RewardedItem {

    public FenreriaRewardAd(Context context, String placementId) {
        super(context, placementId);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }
    private void init(){
        FenreriaManager.getInstance().setRewardedListener(new FenreriaRewardListenerAdapter(this));
    }

    @Override
    public boolean isRewardedAdReady() {
        return FenreriaManager.getInstance().checkRewardedReady();
    }

    @Override
    public void showRewardedAd(String position) {
        // The position is stored before the show request is issued.
        setPlacement(position);
        FenreriaManager.getInstance().showRewarded();
    }
}
