/*
 * Wraps the AppsFlyer interstitial manager singleton as an InterstitialItem. The constructor
 * registers a listener bound to this adapter, readiness is read from the manager, and showAd
 * stores the placement before asking the manager to show.
 */
package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.InterstitialItem;

import com.appsflyer.ad.InterstitialAdManager;


public class AppsFlyerInterstitialAdapter extends InterstitialItem {
    public AppsFlyerInterstitialAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        InterstitialAdManager.getInstance().setAdListener(new AppsFlyerInterstitialListener(this));
    }

    @Override
    public boolean isAdReady() {
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        setPlacement(placement);
        InterstitialAdManager.getInstance().showInterstitialAd(placement);
    }
}
