// Stand-in for the dhcw BDAdvance ad SDK: float icon; a plain coloured view filling the given root, no network.
package com.dhcw.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BDAdvanceFloatIconAd {
    private final Activity activity;
    private final ViewGroup root;
    private BDAdvanceFloatIconListener listener;
    private ImageView icon;

    public BDAdvanceFloatIconAd(Activity activity, ViewGroup root, String slotId) {
        this.activity = activity;
        this.root = root;
    }

    public void setBdAdvanceFloatIconListener(BDAdvanceFloatIconListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (icon == null) {
                icon = new ImageView(activity);
                icon.setBackgroundColor(Color.rgb(255, 160, 0));
                icon.setOnClickListener(v -> {
                    listener.onAdClicked();
                    listener.onActivityClosed();
                });
                root.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            listener.onAdShow();
        });
    }
}
