/*
 * Singleton that loads one banner, keeps it in a static field and places its view at the bottom of
 * the screen. attach stores the activity and optional container, starts a load and sizes the
 * banner from the screen width. showBannerAd later adds the loaded view and starts auto refresh.
 * hideBannerAd recycles the current banner and, while an activity is attached, loads a new one;
 * load events go to a BannerAdViewListener built with this manager.
 */
package com.appsflyer.ad;

import app.crypto.XorCipher;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.rewarded.BannerAd;

/**
 * Banner AD
 */
public class BannerAdManager {

    private static String TAG =XorCipher.xorToString(new byte[0], "");
    private Activity activity = null;
    private ViewGroup container = null;
    /**
     * Static, so the banner survives repeated attach calls; attach recycles it only when a
     * different activity is passed.
     */
    private static BannerAd bannerAd;
    AdEventListener listener = null;
    private String adUnitId = "";
    /**
     * While set, the next showBannerAd recycles and reloads instead of showing; loadAd clears it.
     */
    boolean loadFailed = false;

    private static final BannerAdManager instance = new BannerAdManager();

    private BannerAdManager() {
    }

    /**
     * 获取实例
     *
     * @return BannerAdManager
     */
    public static BannerAdManager getInstance() {
        return instance;
    }

    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * Needs a non-empty id, one not equal to the fixed constant checked below, and a live
     * activity; otherwise it logs and returns. An existing banner is kept rather than replaced, so
     * a fresh load requires recycling and nulling bannerAd first, as hideBannerAd and attach do.
     */
    private void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG,XorCipher.xorToString(new byte[0], ""));
            return;
        }
        if (TextUtils.equals(adUnitId,XorCipher.xorToString(new byte[0], ""))) {
            Log.e(TAG,XorCipher.xorToString(new byte[0], ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG,XorCipher.xorToString(new byte[0], ""));
            return;
        }
        // Cleared before the early return, so the failure flag resets even when an existing banner
        // is reused.
        loadFailed = false;
        if (bannerAd != null) {
            return;
        }
        bannerAd = new BannerAd(adUnitId, activity);
        bannerAd.setListener(new BannerAdViewListener(this));
        bannerAd.loadAd();
    }

    /**
     * Recycles the banner ad and loads again if an activity is attached.
     */
    public void hideBannerAd() {
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        if (isAvailable()) {
            loadAd();
        }
    }

    /**
     * Empty or unchanged ids are only logged; a new id is stored and a BannerHideRunnable is
     * posted to the shared handler, so that work runs later on the handler's thread rather than
     * inside this call.
     */
    public BannerAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG,XorCipher.xorToString(new byte[0], ""));
        } else {
            if (TextUtils.equals(adUnitId, this.adUnitId)) {
                Log.v(TAG,XorCipher.xorToString(new byte[0],""));
            } else {
                this.adUnitId = adUnitId;
                Log.v(TAG,XorCipher.xorToString(new byte[0], ""));
                AdContext.getHandler().post(new BannerHideRunnable(this));
            }
        }
        return this;
    }

    private int width;
    private int height;

    /**
     * Adds the loaded banner at the bottom of the container, or of the activity content
     * when there is no container.
     */
    public void showBannerAd(int position) {
        // A failed load is replaced by a fresh attempt through hideBannerAd, and nothing is shown
        // on this call.
        if (loadFailed) {
            hideBannerAd();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }
        // A view that already has a parent is already on screen; adding it again would make
        // addView throw IllegalStateException.
        if (bannerAd.getView().getParent() != null){
            return;
        }
        // Layout params must match the container type: FrameLayout uses bottom gravity,
        // RelativeLayout uses ALIGN_PARENT_BOTTOM, and any other container falls back to adding
        // the view over the activity content, bottom-centred. The position argument is not read.
        if (container != null) {
            if(container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.BOTTOM;
                container.addView(bannerAd.getView(), layoutParams);
            }else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                activity.addContentView(bannerAd.getView(), layoutParams);
            }

        }else{
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerAd.getView(), layoutParams);
        }
        // Auto refresh starts only after the view has been placed.
        bannerAd.startAutoRefresh();
    }

    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public void attach(Activity activity, ViewGroup container) {
        // Compared by reference, so re-attaching the same activity keeps the current banner while
        // a different activity causes it to be recycled.
        if (bannerAd != null && activity != this.activity) {
            bannerAd.recycle();
            bannerAd = null;
        }
        this.activity = activity;
        this.container = container;
        loadAd();
        // Set after loadAd; height keeps a 6.4:1 ratio, e.g. a 1080 px wide screen gives 1080 /
        // 6.4 = 168.75, truncated to 168 px.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.40f);
    }

    public BannerAdManager setAdListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

}
