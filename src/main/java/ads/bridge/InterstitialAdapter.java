/*
 * Adapts the mediation AdManager's static interstitial calls to an InterstitialItem, registering
 * an InterstitialListener for this adapter at construction and storing the placement before each
 * show.
 */
package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.InterstitialItem;


import mediation.AdManager;

public class InterstitialAdapter extends InterstitialItem {
    public InterstitialAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        AdManager.setInterstitialListener(new InterstitialListener(this));
    }

    @Override
    public boolean isAdReady() {
        return AdManager.hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        setPlacement(placement);
        AdManager.showInterstitialAd(placement);
    }
}
