package ads.bridge;

import android.content.Context;

import ads.AdEvent;

import crypto.StringDecoder;

import mediation.AdManager;

public class RewardedAdapter extends AdEvent {
    public RewardedAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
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
