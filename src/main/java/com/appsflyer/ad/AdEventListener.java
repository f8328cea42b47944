package com.appsflyer.ad;

/**
 * Broadcast monitoring for interstitial ads and rewarded ads.
 */
public interface AdEventListener {
    /**
     * load fail
     *
     * @param adUnitId String
     */
    void onAdLoadFailed(String adUnitId);

    /**
     * Ad is loaded
     *
     * @param adUnitId String
     */
    void onAdLoaded(String adUnitId);

    /**
     * Advertisements are displayed
     *
     * @param adUnitId String
     */
    void onAdShow(String adUnitId);

    /**
     * Ad is clicked
     *
     * @param adUnitId String
     */
    void onAdClicked(String adUnitId);

    /**
     * Advertising is closed
     *
     * @param adUnitId String
     */
    void onAdClosed(String adUnitId);

    /**
     * Ad reward
     *
     * @param adUnitId String
     */
    void onAdRewarded(String adUnitId);

}
