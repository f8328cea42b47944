// Stand-in for the RX ad SDK: ad loader; a load succeeds at once on the main looper, no network.
package com.alrebex.out;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.RXError;
import com.alrebex.out.reward.RXRewardVideoAd;

public class RXSdkAd {
    public void loadRewardVideo(String placementId, RXRewardVideoAdListener listener) {
        RXAdInfo info = new RXAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> listener.success(info, new RXRewardVideoAd(info)));
    }

    public interface RXRewardVideoAdListener {
        void success(RXAdInfo info, RXRewardVideoAd ad);

        void failure(RXAdInfo info, RXError error);
    }
}
