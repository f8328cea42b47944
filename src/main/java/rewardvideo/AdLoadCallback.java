/*
 * Receives the outcome of one load started by the manager. Both outcomes clear loading and cancel
 * its timeout. Success also stores the ad and attaches an AdEventForwarder before the app listener
 * hears.
 */
package rewardvideo;

import app.crypto.XorCipher;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoAd;


class AdLoadCallback implements RXSdkAd.RXRewardVideoAdListener {
    final RewardVideoManager manager;

    AdLoadCallback(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void failure(@NonNull RXAdInfo info, @NonNull RXError error) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + error.getMsg());
        manager.resetLoading();
        if (manager.listener != null) {
            manager.listener.failure(info, error);
        }
    }

    @Override
    public void success(@NonNull RXAdInfo info, @NonNull RXRewardVideoAd rewardVideoAd) {
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
        manager.resetLoading();
        // Storing the ad here is what isAdReady, canShow and show read.
        manager.rewardAd = rewardVideoAd;
        manager.rewardAd.setRewardVideoEventListener(new AdEventForwarder(this));
        if (manager.listener != null) {
            manager.listener.success(info, rewardVideoAd);
        }
    }
}
