/*
 * Load results arrive as success or failure, and show attempts as onAdShow or onAdShowFail. Click,
 * reward and close are separate events, and each call carries the ad's RXAdInfo.
 */
package rewardvideo;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

// Load and show events of the RX rewarded video, as RewardVideoManager hands them on.
public interface RewardVideoListener {
    void success(RXAdInfo info, RXRewardVideoAd rewardVideoAd);

    void failure(RXAdInfo info, RXError error);

    void onAdShow(RXAdInfo info);

    void onAdShowFail(RXAdInfo info, RXError error);

    void onAdClick(RXAdInfo info);

    void onRewarded(RXAdInfo info);

    void onAdClose(RXAdInfo info);
}
