package ads.bridge;

import app.crypto.XorCipher;
import android.content.Context;

import ads.AdEvent;

import com.appsflyer.ad.k_2;


public class AppsFlyerRewardedAdapter extends AdEvent {
    public AppsFlyerRewardedAdapter(Context context, String placement) {
        super(context, placement);
        setNetwork(XorCipher.xorToString(new byte[]{}, ""));
        k_2.Rl().b(new AppsFlyerRewardedListener(this));
    }

    @Override
    public void showRewardedAd(String placement) {
        setPlacement(placement);
        k_2.Rl().showRewardedVideo(placement);
    }

    @Override
    public boolean isRewardedAdReady() {
        return k_2.Rl().hasRewardedVideo("");
    }
}
