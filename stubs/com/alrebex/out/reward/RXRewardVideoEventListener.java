// Stand-in for the RX ad SDK: rewarded video show callbacks.
package com.alrebex.out.reward;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXRewardVideoEventListener {
    void onAdShow(RXAdInfo info);

    void onAdShowFail(RXAdInfo info, RXError error);

    void onAdClick(RXAdInfo info);

    void onRewarded(RXAdInfo info);

    void onAdClose(RXAdInfo info);
}
