/*
 * Callbacks for an ad's load, load failure, show, click, reward and close, each given a callback
 * code string.
 */
package com.appsflyer.independent.ad;

public interface AdListener {
    void onAdLoaded(String callbackCode);
    void onAdClosed(String callbackCode);
    void onAdLoadFailed(String callbackCode);
    void onAdShow(String callbackCode);
    void onAdClicked(String callbackCode);
    void onAdRewarded(String callbackCode);
}
