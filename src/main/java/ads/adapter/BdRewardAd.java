package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ad.AdManager;
import ads.AdEvent;

public class BdRewardAd extends AdEvent {
    public BdRewardAd(Context context, String placementId) {
        super(context, placementId);
        setPlatform(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        AdManager.getInstance().setBdAdvanceRewardListener(new RewardListenerAdapter(this));
    }
    @Override
    public boolean isRewardReady() {
        return AdManager.getInstance().getRewardReady();
    }

    @Override
    public void show(String position) {
        setScene(position);
        AdManager.getInstance().showReward();
    }
}
