package ads.adapter;

import android.content.Context;

import ads.FullscreenEvent;
import crypto.StringDecoder;
import elteto.SpinAdManager;

public class IconAd extends FullscreenEvent {
    public IconAd(Context context, String placementId) {
        super(context, placementId);
        setPlatform(StringDecoder.decode(new byte[]{}, ""));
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
