/*
 * Relays RewardVideoListener callbacks to the wrapped RxRewardAd. Show, click, reward and close
 * reach its rewarded listener when one is set. Load success, load failure and show failure are
 * dropped, so a failed show reaches no listener.
 */
package ads.adapter;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

import rewardvideo.RewardVideoListener;

class RxRewardListenerAdapter implements RewardVideoListener {
    final RxRewardAd rxAd;

    RxRewardListenerAdapter(RxRewardAd rxAd) {
        this.rxAd = rxAd;
    }

    @Override
    public void success(RXAdInfo rxAdInfo, RXRewardVideoAd rxRewardVideoAd) {

    }

    @Override
    public void failure(RXAdInfo rxAdInfo, RXError rxError) {

    }

    @Override
    public void onAdShow(RXAdInfo rxAdInfo) {
        // Marking the item shown happens even without a listener.
        rxAd.markShown();
        if (rxAd.getRewardedListener() != null) {
            rxAd.getRewardedListener().onShown(rxAd);
        }
    }

    @Override
    public void onAdShowFail(RXAdInfo rxAdInfo, RXError rxError) {

    }

    @Override
    public void onAdClick(RXAdInfo rxAdInfo) {
        if (rxAd.getRewardedListener() != null) {
            rxAd.getRewardedListener().onClicked(rxAd);
        }
    }

    @Override
    public void onRewarded(RXAdInfo rxAdInfo) {
        // The reward arrives in its own callback, not together with close.
        if (rxAd.getRewardedListener() != null) {
            rxAd.getRewardedListener().onRewarded(rxAd);
        }
    }

    @Override
    public void onAdClose(RXAdInfo rxAdInfo) {
        if (rxAd.getRewardedListener() != null) {
            rxAd.getRewardedListener().onClosed(rxAd);
        }
    }
}
