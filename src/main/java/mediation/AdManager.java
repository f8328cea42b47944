/*
 * Static pass-throughs holding no state: rewarded calls go to the RewardedAdManager singleton and
 * interstitial calls to the InterstitialAdManager singleton. Each call takes getInstance afresh,
 * so setting the listener, checking availability and showing all reach the same shared manager.
 */
package mediation;

import ads.RewardedItemListener;
import ads.InterstitialItemListener;
import ads2.InterstitialAdManager;
import ads2.RewardedAdManager;

// The icon-SDK waterfall as one provider for ad.mediation.MediationManager (through ads.bridge).
public class AdManager {
    public static void setRewardedListener(RewardedItemListener listener) {
        RewardedAdManager.getInstance().setRewardListener(listener);
    }

    public static boolean hasRewardedVideo(String placementId) {
        return RewardedAdManager.getInstance().hasRewardedVideo(placementId);
    }

    public static void showRewardedVideo(String placementId) {
        RewardedAdManager.getInstance().showRewardedVideo(placementId);
    }

    public static void setInterstitialListener(InterstitialItemListener listener) {
        // The interstitial manager takes its listener through setEventListener.
        InterstitialAdManager.getInstance().setEventListener(listener);
    }

    public static boolean hasInterstitialAd(String placementId) {
        return InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
    }

    public static void showInterstitialAd(String placementId) {
        InterstitialAdManager.getInstance().showInterstitialAd(placementId);
    }
}
