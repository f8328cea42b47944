/*
 * Shows a banner AdBannerView at a given position inside a transparent full-screen FrameLayout
 * added to an activity, and handles a banner tap according to adInfo.type. showOverlay creates the
 * container and banner on its first call and only moves them on later calls. The first attach
 * counts one display in the limiter and reports to AdManager. openAd relies on the activity stored
 * by showOverlay, so showOverlay must run first. clearViews and recyclePopup tear everything down,
 * so the next showOverlay rebuilds from scratch.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util2.AppHelper;

public class AdOverlay {
    
    private final String TAG = XorCipher.xorToString(new byte[]{}, "");

    private Activity activity;
    FrameLayout container;
    AdBannerView adView;
    PopupAd popupAd;
    
    /**
     * This field is never assigned in this class. While it is null, openAd returns early, and
     * showOverlay passes it straight into the new banner.
     */
    AdData adInfo;

    /**
     * One listener instance is made per overlay and attached to whichever PopupAd openAd fetches
     * or re-shows.
     */
    private final PopupAd.InterstitialListener popupListener = new AdEventListener(this);
    // 展示次数限制器
    DisplayLimiter limiter;

    /**
     * Detaches the banner, then the container, and drops both references so the next showOverlay
     * builds fresh views. Each step has its own try, so a failure on the banner still lets the
     * container removal and recyclePopup run.
     */
    public void clearViews() {
        if (adView != null) {
            try {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView = null;
            } catch (Exception e) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        recyclePopup();
    }

    /**
     * Performs the tap action chosen by adInfo.type: one type opens adInfo.url, another opens an
     * app page for adInfo.appPackage, and a third shows a popup ad. When no type matches, or a
     * required field is empty, nothing opens, but AdManager.onAdClosed is still called. The two
     * early returns skip that call.
     */
    public void openAd() {
        if (adInfo == null) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adInfo.type, XorCipher.xorToString(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adInfo.url)) {
                AppHelper.openUrl(activity, adInfo.url);
            }
        } else if (TextUtils.equals(adInfo.type, XorCipher.xorToString(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(adInfo.appPackage)) {
                AppHelper.openAppPage(activity, adInfo.appPackage, adInfo.url);
            }
        } else if (TextUtils.equals(adInfo.type, XorCipher.xorToString(new byte[]{}, ""))) {
            // On the first popup tap, the PopupAd is looked up by adInfo.id. Its layout is added
            // full-screen and started only if it has no parent yet. If it already has a parent,
            // the popup is kept but start is not called. Later taps reuse the kept popupAd and
            // just show it.
            if (popupAd == null) {
                popupAd = AdManager.getInstance().getActiveAds().get(adInfo.id);
                if (popupAd != null) {
                    popupAd.setListener(popupListener);
                    LinearLayout linearLayout = popupAd.getLayout();
                    if (linearLayout != null && linearLayout.getParent() == null) {
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        activity.addContentView(linearLayout, lp);
                        popupAd.start();
                    }
                }
            } else {
                popupAd.show();
                if (popupAd.getLayout() != null) {
                    popupAd.setListener(popupListener);
                }
            }
        }

        AdManager.getInstance().onAdClosed(this);
    }

    public void notifyShown() {
        AdManager.getInstance().onAdShown(this);
    }

    public void showPopup() {
        if (popupAd != null) {
            popupAd.show();
        }
    }

    public void notifyLoaded() {
        AdManager.getInstance().onAdLoaded(this);
    }

    /**
     * Clearing the reference makes the next openAd fetch the popup from AdManager again instead of
     * reusing a recycled one.
     */
    public void recyclePopup() {
        if (popupAd != null) {
            popupAd.recycle();
            popupAd = null;
        }
    }

    // 记录曝光次数
    public void recordImpression() {
        if (limiter != null) {
            limiter.recordShow();
        }
        AdManager.getInstance().onAdClicked(this);
    }

    public void hidePopup() {
        if (popupAd != null) {
            popupAd.hide();
        }
    }
    
    /**
     * If the previously stored activity is finishing, its views are cleared first, so the
     * container below is rebuilt on the new parent.
     */
    public void showOverlay(Activity parent, int width, int height, int x, int y) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + width + XorCipher.xorToString(new byte[]{}, "") + height + XorCipher.xorToString(new byte[]{}, "") + x + XorCipher.xorToString(new byte[]{}, "") + y);

        if (activity != null && activity.isFinishing()) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            clearViews();
        }

        activity = parent;

        // The container is created once and kept until clearViews. If addContentView throws, the
        // error is only logged.
        if (container == null) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            try {
                container = new FrameLayout(activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activity.addContentView(container, lp);
            } catch (Exception e) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // The banner takes its size from the call that creates it. A later call with a different
        // width or height keeps the old size and only changes x and y.
        if (adView == null) {
            adView = new AdBannerView(parent, adInfo, width, height);
        }

        // An attached banner is only moved, so repeated calls record no extra impression. For
        // example, showOverlay(a, 300, 250, 0, 100) followed by showOverlay(a, 300, 250, 0, 200)
        // adds the banner and counts one show, then just moves it down.
        if (adView.getParent() != null) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            adView.setX(x);
            adView.setY(y);
        } else {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
                adView.setX(x);
                adView.setY(y);
                container.addView(adView, flp);
                recordImpression();
            } catch (Exception e) {
                Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        // The click listener is replaced on every call, whether the banner was just added or only
        // moved.
        adView.setOnClickListener(new ClickListener(this));
    }
}
