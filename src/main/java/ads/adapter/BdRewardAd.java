package ads.adapter;

import android.content.Context;

import ad.AdManager;
import ads.AdEvent;
import crypto.StringDecoder;

public class BdRewardAd extends AdEvent {
    public BdRewardAd(Context context, String placementId) {
        super(context, placementId);
        setPlatform(StringDecoder.decode(new byte[]{}, ""));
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
