/*
 * Interstitial item backed by the SpinAdManager singleton's interactive ad, with readiness and
 * opening delegated to it.
 */
package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ads.InterstitialItem;
import elteto.SpinAdManager;

public class OkSpinInteractiveAd extends InterstitialItem {
    public OkSpinInteractiveAd(Context context, String placementId) {
        super(context, placementId);
        // Construction registers an adapter for this instance as SpinAdManager's fallback
        // listener, so open and close events reach this item's listener.
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        SpinAdManager.getInstance().setFallbackListener(new OkSpinInteractiveListenerAdapter(this));
    }
    @Override
    public boolean isAdReady() {
        return SpinAdManager.getInstance().isInteractiveAdReady();
    }

    @Override
    public void showAd(String position) {
        // The position becomes the placement id before opening, so the events the adapter forwards
        // report this position.
        setPlacement(position);
        SpinAdManager.getInstance().openInteractiveAd();
    }
}
