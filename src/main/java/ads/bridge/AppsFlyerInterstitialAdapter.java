package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.FullscreenEvent;

import com.appsflyer.ad.n_2;


public class AppsFlyerInterstitialAdapter extends FullscreenEvent {
    public AppsFlyerInterstitialAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        n_2.Ul().c(new AppsFlyerInterstitialListener(this));
    }

    @Override
    public boolean isAdReady() {
        return n_2.Ul().hasInterstitialAd("");
    }

    @Override
    public void showAd(String placement) {
        setPlacement(placement);
        n_2.Ul().showInterstitialAd(placement);
    }
}
