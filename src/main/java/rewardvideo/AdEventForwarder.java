/*
 * Relays reward-video playback events from the ad SDK to the manager. Each event is logged in
 * debug mode, most are recorded with analytics, the showing and loading flags are updated, and the
 * event then reaches the app listener if one is set. Closing an ad starts the next load.
 */
package rewardvideo;

import app.crypto.XorCipher;
import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoEventListener;


class AdEventForwarder implements RXRewardVideoEventListener  {
    /**
     * Used only to reach its manager through owner.manager.
     */
    final AdLoadCallback owner;

    AdEventForwarder(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick(@NonNull RXAdInfo info) {
        owner.manager.logDebug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        // The unit id goes in as both creative id and campaign id, with zero revenue.
        owner.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), info.getUnitId(), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0D, "", "", XorCipher.xorToString(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdClick(info);
        }
    }

    @Override
    public void onAdClose(@NonNull RXAdInfo info) {
        owner.manager.logDebug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        // Both flags are cleared before loadAd, which does nothing while an ad shows or a load is
        // pending.
        owner.manager.showing = false;
        owner.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), info.getUnitId(), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0D, "", "", XorCipher.xorToString(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdClose(info);
        }

        owner.manager.loading = false;
        owner.manager.loadAd();
    }

    @Override
    public void onAdShow(@NonNull RXAdInfo info) {
        owner.manager.logDebug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        // A visible ad ends the pending load and blocks new ones until it closes or fails.
        owner.manager.showing = true;
        owner.manager.loading = false;
        owner.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), info.getUnitId(), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0D, "", "", XorCipher.xorToString(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdShow(info);
        }

    }

    @Override
    public void onAdShowFail(@NonNull RXAdInfo info, @NonNull RXError error) {
        owner.manager.logDebug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + error.getMsg());
        // resetLoading also cancels the timeout task. Unlike a close, a show failure starts no new
        // load and sends no analytics record.
        owner.manager.resetLoading();
        owner.manager.showing = false;
        if (owner.manager.listener != null) {
            owner.manager.listener.onAdShowFail(info, error);
        }

    }

    @Override
    public void onRewarded(@NonNull RXAdInfo info) {
        owner.manager.logDebug(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        owner.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), info.getUnitId(), XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), 0.0D, "", "", XorCipher.xorToString(new byte[]{}, ""), info.getUnitId());
        if (owner.manager.listener != null) {
            owner.manager.listener.onRewarded(info);
        }

    }
}
