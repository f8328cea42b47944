/*
 * Receives the full-screen events for a shown ad and feeds them back into its owning
 * AdmobAppOpenAd. Showing sets the shared isShowingAd flag and logs an analytics event, and a
 * click logs another. Dismissal clears the ad and the flag and then starts the next load.
 */
package com.appsflyer.ad.ctrl.admob;

import app.crypto.XorCipher;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


class AdmobAppOpenAdShowCallback extends FullScreenContentCallback {
    final AdmobAppOpenAd owner;

    AdmobAppOpenAdShowCallback(AdmobAppOpenAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Set the reference to null so isAdAvailable() returns false.
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));

        // Nulling the ad makes isAdAvailable false, so the fetchAd below actually loads instead of
        // returning early.
        owner.appOpenAd = null;
        // Resetting the shared flag lets the next ON_START show the freshly loaded ad.
        AdmobAppOpenAd.isShowingAd = false;

        owner.fetchAd();
    }

    /**
     * Neither the flag nor the ad changes here, so the next showAdIfAvailable tries the same ad
     * again.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));

        // The flag is set only once the SDK reports the content on screen, not when show was
        // called.
        AdmobAppOpenAd.isShowingAd = true;
            // The unit id goes in as both the event id and the outcome text, with value 0 and an
            // empty currency and level.
            owner.logAd(
                    XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""),
                     owner.adUnitId,
                    XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""),
                    0,
                    "",
                    "",
                    XorCipher.xorToString(new byte[]{}, ""),
                     owner.adUnitId
            );

    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            owner.logAd(
                    XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""),
                    owner.adUnitId,
                    XorCipher.xorToString(new byte[]{}, ""),
                    XorCipher.xorToString(new byte[]{}, ""),
                    0,
                    "",
                    "",
                    XorCipher.xorToString(new byte[]{}, ""),
                    owner.adUnitId
            );
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }
}
