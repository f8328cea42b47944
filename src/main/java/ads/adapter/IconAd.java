package ads.adapter;

import app.crypto.XorCipher;
import android.content.Context;

import ads.FullscreenEvent;
import elteto.SpinAdManager;

public class IconAd extends FullscreenEvent {
    public IconAd(Context context, String placementId) {
        super(context, placementId);
        setPlatform(XorCipher.xorToString(new byte[]{}, ""));
        init();
    }

    private void init(){
        SpinAdManager.getInstance().setFallbackListener(new IconListenerAdapter(this));
    }
    @Override
    public boolean isReady() {
        return SpinAdManager.getInstance().isInteractiveReady();
    }

    @Override
    public void showAd(String position) {
        setScene(position);
        SpinAdManager.getInstance().openInteractive();
    }
}
