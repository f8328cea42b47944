package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ads.AdEvent;
import rewardvideo.RewardVideoManager;

public class RxRewardAd extends AdEvent {
    public RxRewardAd(Context context, String placementId) {
        super(context, placementId);
        setPlatform(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        RewardVideoManager.getInstance().setListener(new RxRewardListenerAdapter(this));
    }
    @Override
    public boolean isRewardReady() {
        return RewardVideoManager.getInstance().canShow();
    }

    @Override
    public void show(String position) {
        setScene(position);
        RewardVideoManager.getInstance().show();
    }
}
