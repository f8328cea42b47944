// Stand-in for the Fenreria ad SDK: interactive (icon/banner) view; a plain coloured view of the asked size, no network.
package com.fenreria.sdk.interactive;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenreria.sdk.core.FenreriaAd;

public class InteractiveAdView extends FrameLayout implements FenreriaAd {
    private InteractiveAdListener listener;
    private String unitId;

    public InteractiveAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0, 150, 255));
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(InteractiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public void showAd(int width, int height, boolean flag, String placementId) {
        unitId = placementId;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded(this);
            listener.onAdImpression(this);
        });
    }
}
