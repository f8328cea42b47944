/*
 * Wraps an ad SDK for the app as a lazily created singleton that initializes the SDK, loads and
 * shows one rewarded video unit, and places banner views over the current activity. init must run
 * first; the SDK later calls InitListener, which sets initialized and queues the first rewarded
 * load, and banner and load calls return early until then. Rewarded state lives in the loading and
 * showing flags, which RewardedVideoForwarder and the 8-second ResetLoadingTask update from SDK
 * callbacks. Banners go into one transparent full-screen FrameLayout added to the activity given
 * to setActivity, either as one shared view or as one view per placement id.
 */
package app.fenreria;

import app.crypto.XorCipher;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.SdkConfiguration;
import com.fenreria.sdk.interactive.InteractiveAdView;
import com.fenreria.sdk.rewardedvideo.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;


import app.core.AnalyticsFacade;

@SuppressWarnings("unused")
public class FenreriaManager {

    /**
     * Log tag shared by the listener classes in this package, produced by XorCipher at class load.
     */
    static String TAG = XorCipher.xorToString(new byte[] {},
        "");
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static FenreriaManager instance = null;
    /**
     * Set to true only by InitListener once the SDK reports initialization; gates banner showing,
     * hiding and rewarded loading.
     */
    boolean initialized = false;
    private boolean mIsDebug = false;
    private Context mContext;
    /**
     * The one banner view used in single mode, created together with container.
     */
    private InteractiveAdView bannerView = null;
    /**
     * Maps placement id to banner view in multi mode; created on the first showMapBanner call.
     */
    private Map<String, InteractiveAdView> bannerViewMap = null;
    private boolean multiMode = false;
    /**
     * Full-screen overlay holding the banner views; set back to null when the activity changes so
     * it is rebuilt in the new one.
     */
    private FrameLayout container = null;
    private int bannerMarginPx = 15;
    private Activity mActivity = null;
    /**
     * Receives banner load results from SingleBannerListener and MapBannerListener; may be null.
     */
    BannerLoadCallback bannerListener = null;
    private String rewardedUnitId = null;
    private RewardedVideoAd rewardedAd;
    /**
     * loading rejects another loadRewardedAd until a load callback, a show or the timeout clears
     * it; showing rejects loading while an ad is on screen.
     */
    boolean loading = false;
    boolean showing = false;
    /**
     * Main-looper handler for the load timeout and for the first load after init.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so cancelLoadTimeout can remove exactly the timeout that was
     * posted.
     */
    private Runnable runnable = new ResetLoadingTask(this);
    RewardedAdListener rewardedListener;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager)
                context.getSystemService(XorCipher.xorToString(new byte[] {},
                    "")));
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo activeNetNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetNetworkInfo == null)
                    return false;

                if (!activeNetNetworkInfo.isAvailable())
                    return false;

                // On Lollipop and later VPN networks are skipped, so a VPN alone does not count;
                // any other network in CONNECTED state is enough.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo info = connectivityManager.getNetworkInfo(network);
                        if (info != null) {
                            if (info.getType() != ConnectivityManager.TYPE_VPN && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    }
                } else {
                    // Older releases accept any connected entry from the legacy network list.
                    NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                    if (info == null) {
                        return false;
                    } else {
                        for (NetworkInfo anInfo : info) {
                            if (anInfo.isConnected()) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Logs only when the app is debuggable, as detected in init; before init nothing is logged.
     */
    final void logDebug(String tag, String message) {
        if (mIsDebug)
            Log.v(tag, message);
    }

    private FenreriaManager() {}

    public static FenreriaManager getInstance() {
        if (instance == null)
            instance = new FenreriaManager();
        return instance;
    }

    /**
     * Also sets the banner margin to 10 dp in pixels, so mContext must already be set.
     */
    private void setMultiMode(boolean multi) {
        this.multiMode = multi;
        this.bannerMarginPx = dip2px(mContext, 10);
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 10 dp gives 26.25 + 0.5 = 26.75, which the
     * int cast truncates to 26.
     */
    private int dip2px(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private Activity getActivity() {
        return mActivity;
    }

    private boolean isDebug(Context ctx) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags.
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    final void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        AnalyticsFacade.logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId);
    }

    private void setRewardedUnitId(String unitId) {
        this.rewardedUnitId = unitId;
    }

    /**
     * Checks run in order: SDK initialized, unit id set, no load in flight, network present, no ad
     * on screen; the first failing check returns silently.
     */
    final void loadRewardedAd() {
        if (!initialized)
            return;

        if (TextUtils.isEmpty(rewardedUnitId) || TextUtils.equals(rewardedUnitId, XorCipher.xorToString(new byte[] {},
            "")))
            return;
        if (loading)
            return;
        if (!isNetworkAvailable(mContext)) {
            return;
        }
        if (showing)
            return;

        // The ad object is created once and reused for later loads, with RewardedVideoForwarder as
        // its listener.
        if (rewardedAd == null) {
            rewardedAd = RewardedVideoAd.getInstance(rewardedUnitId);
            rewardedAd.setRewardedVideoListener(new RewardedVideoForwarder(this));
        }

        showing = false;
        // Set before loadAd so repeat calls are rejected until a load callback or the timeout
        // clears it.
        loading = true;

        rewardedAd.loadAd();
        // clears the loading flag if no load callback arrives in time
        mHandler.postDelayed(runnable, 8 * 1000);

        logDebug(TAG, XorCipher.xorToString(new byte[] {},
            ""));
    }

    /**
     * Called from the load success, load failure and show error callbacks: clears the flag and
     * drops the pending 8-second reset.
     */
    final void cancelLoadTimeout() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRewardedReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * In multi mode checks the view stored for this placement; in single mode reports the shared
     * container's visibility whatever placementId is. Unknown ids and exceptions give false.
     */
    public boolean isBannerShowing(String placementId) {
        boolean result = false;
        try {
            if (multiMode) {
                if (bannerViewMap != null && bannerViewMap.containsKey(placementId)) {
                    InteractiveAdView adView = bannerViewMap.get(placementId);
                    result = (adView.getVisibility() == View.VISIBLE);
                }
            } else {
                if (container != null && container.getVisibility() == View.VISIBLE) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, XorCipher.xorToString(new byte[] {},
            "") + result + XorCipher.xorToString(new byte[] {},
                    "") + placementId);
        return result;
    }

    /**
     * Hides with GONE; in single mode the whole container is hidden, so placementId has no effect
     * there. Does nothing before initialization.
     */
    public void hideBanner(String placementId) {
        Log.v(TAG, XorCipher.xorToString(new byte[] {},
            "") + placementId );
        try {
            if (!initialized)
                return;
            if (multiMode) {
                if (bannerViewMap != null && bannerViewMap.containsKey(placementId)) {
                    InteractiveAdView adView = bannerViewMap.get(placementId);
                    adView.setVisibility(View.GONE);
                }
            } else {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Calling this also starts a load when nothing is ready, subject to loadRewardedAd's checks,
     * so a later call may return true.
     */
    public boolean checkRewardedReady() {
        if (isRewardedReady())
            return true;

        loadRewardedAd();
        return false;
    }

    /**
     * Does nothing when no ad is ready; the outcome of a show reaches the app through
     * RewardedAdListener.
     */
    public void showRewarded() {
        if (isRewardedReady())
            rewardedAd.show();
    }

    /**
     * A different activity drops the container reference so that the next showBanner builds a new
     * overlay in that activity.
     */
    public void setActivity(Activity activity) {
        if (activity != mActivity)
            container = null;
        mActivity = activity;
    }

    /**
     * loadedOnly true means reposition only: showAd runs just when the view is new or was hidden.
     * Example: with the container already visible, showBanner(id, 320, 50, 0, 100, true) only
     * moves the view to (0, 100).
     */
    private void showSingleBanner(String placementId, int width, int height, int x, int y, boolean loadedOnly) {
        boolean needUpdate = !loadedOnly;

        // The first call builds the overlay and the single view; its listener keeps this call's
        // id, size and position, so later load results report those values.
        if (container == null) {
            container = new FrameLayout(mActivity);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(container, fl);

            FrameLayout.LayoutParams bl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerView = new InteractiveAdView(mActivity);
            container.addView(bannerView, bl);

            bannerView.setAdListener(new SingleBannerListener(this, placementId, width, height, x, y));
            needUpdate = true;
        }

        // Showing a hidden banner again forces a fresh showAd.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
            needUpdate = true;
        }

        // Position is applied on every call, including pure repositioning.
        bannerView.setX(x);
        bannerView.setY(y);

        if (needUpdate) {
            bannerView.showAd(width, height, false, placementId);
        }
    }

    /**
     * Works like showSingleBanner but keeps one view per placement id inside the shared container,
     * so several banners can be shown and hidden independently.
     */
    private void showMapBanner(String placementId, int width, int height, int x, int y, boolean loadedOnly) {
        boolean needUpdate = !loadedOnly;

        if (bannerViewMap == null)
            bannerViewMap = new HashMap<>();

        if (container == null) {
            container = new FrameLayout(mActivity);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams fl2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(container, fl2);
        }

        InteractiveAdView preAdView = null;
        if (bannerViewMap.containsKey(placementId)) {
            preAdView = bannerViewMap.get(placementId);
        }

        // A new placement gets its own view added to the container and is always loaded.
        if (preAdView == null) {
            preAdView = new InteractiveAdView(mActivity);
            FrameLayout.LayoutParams bl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            container.addView(preAdView, bl);

            bannerViewMap.put(placementId, preAdView);
            bannerView.setAdListener(new MapBannerListener(this, placementId, width, height, x, y));
            needUpdate = true;
        }

        if (preAdView.getVisibility() != View.VISIBLE) {
            preAdView.setVisibility(View.VISIBLE);
            needUpdate = true;
        }

        preAdView.setX(x);
        preAdView.setY(y);

        if (needUpdate) {
            preAdView.showAd(width, height, false, placementId);
        }
    }

    /**
     * Stores the application context and debug flag first, so logging works even when the id check
     * fails; key is passed to the SDK as the app secret. initialized stays false until
     * InitListener's callback.
     */
    public void init(Application app, String appId, String key, String rewardedId) {
        this.mContext = app;
        this.mIsDebug = isDebug(app);

        // Stops without initializing the SDK when appId is empty or equals the value decoded by
        // XorCipher.
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, XorCipher.xorToString(new byte[] {},
            ""))) {
            Log.v(TAG, XorCipher.xorToString(new byte[] {},
                ""));
            return;
        }

        this.setRewardedUnitId(rewardedId);
        // Selects single-banner mode.
        this.setMultiMode(false);

        SdkConfiguration config = new SdkConfiguration.Builder().appKey(appId).appSecret(key).build();
        FenreRiaSdk.initialize(app, config, new InitListener(this));
    }

    /**
     * Needs setActivity first and a finished init; otherwise returns without effect. isUpdate is
     * passed on as loadedOnly, and exceptions are printed and swallowed.
     */
    public void showBanner(String placementId, int width, int height, int x, int y, boolean isUpdate) {
        if (getActivity() == null)
            return;

        Log.v(TAG, XorCipher.xorToString(new byte[] {},
            "") + placementId + " " + width + " " + height + " " + x + " " + y);

        try {
            if (!initialized)
                return;

            if (multiMode) {
                showMapBanner(placementId, width, height, x, y, isUpdate);
            } else {
                showSingleBanner(placementId, width, height, x, y, isUpdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRewardedListener(RewardedAdListener listener) {
        rewardedListener = listener;
    }

    public void setBannerListener(BannerLoadCallback listener) {
        bannerListener = listener;
    }
}
