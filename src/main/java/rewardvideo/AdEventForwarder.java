package rewardvideo;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoEventListener;

import crypto.StringDecoder;

class AdEventForwarder implements RXRewardVideoEventListener  {
    final AdLoadCallback owner;

    AdEventForwarder(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick(@NonNull RXAdInfo info) {
        owner.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.manager.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), info.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdClick(info);
        }
    }

    @Override
    public void onAdClose(@NonNull RXAdInfo info) {
        owner.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.manager.showing = false;
        owner.manager.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), info.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdClose(info);
        }

        owner.manager.loading = false;
        owner.manager.loadAd();
    }

    @Override
    public void onAdShow(@NonNull RXAdInfo info) {
        owner.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.manager.showing = true;
        owner.manager.loading = false;
        owner.manager.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), info.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdShow(info);
        }

    }

    @Override
    public void onAdShowFail(@NonNull RXAdInfo info, @NonNull RXError error) {
        owner.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getMsg());
        owner.manager.resetLoading();
        owner.manager.showing = false;
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdShowFail(info, error);
        }

    }

    @Override
    public void onRewarded(@NonNull RXAdInfo info) {
        owner.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.manager.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), info.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onRewarded(info);
        }

    }
}
