/*
 * Keeps one shared instance that starts the OkSpin SDK, passes it the analytics user id once that
 * id exists, and registers a SpinEventListener that reports SDK events back here. The initialized
 * flag is set only by that listener's init success callback, and it gates loading and showing
 * icons. Icon views are cached per ad unit id and placed inside one transparent full-screen
 * overlay in the current activity. Events for ids registered as local go to the fallback listener
 * and all other events go to the primary one.
 */
package elteto;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.AnalyticsFacade;

// A wrapper to the OkSpin SDK to provide a unified interface for the application.
public class SpinAdManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SpinAdManager instance = null;
    /**
     * Set by init from the application's debuggable flag; only logDebug reads it.
     */
    private boolean mIsDebug = false;

    static String TAG = XorCipher.xorToString(new byte[]{}, "");
    /**
     * Written by SpinEventListener.onInitSuccess; loadIcon and showIcon do nothing while it is
     * false.
     */
    boolean initialized = false;
    SpinAdListener listener = null;

    private Activity mActivity = null;
    private FrameLayout iconContainer = null;
    /**
     * Ids listed here send their events to fallbackListener instead of listener. It is filled by
     * setPlacementId and addLocalIds and is never cleared.
     */
    private Set<String> localIds = new HashSet<String>();
    private Map<String, SpinAdListener> listeners = new HashMap<String, SpinAdListener>();

    // Placement id set through setPlacementId
    private String placementId = "";
    SpinAdListener fallbackListener = null;
    private boolean userIdSet = false;

    /**
     * Holds the latest orders from GSpaceRewardsCallback and is replaced on each reward query;
     * consumeGSpaceOrder reads it.
     */
    List<GSpaceReward.GSpaceOrder> gSpaceOrders = null;

    /**
     * Keeps each ad unit id's icon view across showIcon calls, so a repeated call moves the same
     * view instead of asking the SDK for a new one.
     */
    private Map<String, View> icons = new HashMap<String, View>();

    private SpinAdManager() {

    }

    /**
     * Called before several SDK calls because the analytics uid may not exist yet at init. Once a
     * non-empty uid has been passed to the SDK, later calls return at once.
     */
    private void applyUserId() {
        if (userIdSet) {
            return;
        }

        String userId = AnalyticsFacade.getUid();
        if (!TextUtils.isEmpty(userId)) {
            OkSpin.setUserId(userId);
            userIdSet = true;
        }
    }

    /**
     * Counts the device as online only when an active, available network exists. On Lollipop and
     * later, at least one non-VPN network must also be CONNECTED; on older versions any connected
     * network qualifies. Any exception yields false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(XorCipher.xorToString(new byte[]{}, ""));
            if (connectivityManager == null) {
                return false;
            } else {
                // A missing or unavailable active network returns false before any per-network
                // scan.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return false;
                } else if (!activeNetworkInfo.isAvailable()) {
                    return false;
                } else {
                    // getAllNetworks exists only from Lollipop on, so older versions use
                    // getAllNetworkInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Network[] allNetworks = connectivityManager.getAllNetworks();
                        int networkCount = allNetworks.length;

                        for (int index = 0; index < networkCount; ++index) {
                            Network network = allNetworks[index];
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            // A VPN network is not counted
                            if (networkInfo != null
                                    && networkInfo.getType() != ConnectivityManager.TYPE_VPN
                                    && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    } else {
                        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                        if (allNetworkInfo == null) {
                            return false;
                        }

                        int infoCount = allNetworkInfo.length;

                        for (int index = 0; index < infoCount; ++index) {
                            NetworkInfo info = allNetworkInfo[index];
                            if (info.isConnected()) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    final void logDebug(String tag, String msg) {
        if (mIsDebug) {
            Log.v(tag, msg);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, where plain truncation would give 4.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    private Activity getActivity() {
        return mActivity;
    }

    private boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static SpinAdManager getInstance() {
        if (instance == null) {
            instance = new SpinAdManager();
        }

        return instance;
    }

    final void logAd(String event, String source, String adUnitId, String adFormat, String adNetwork, double revenue,
            String currency, String precision, String platform, String placement) {
        AnalyticsFacade.logAd(event, source, adUnitId, adFormat, adNetwork, revenue, currency, precision, platform,
                placement);
    }

    /**
     * A listed id returns false and its events go to the fallback listener. Any other id,
     * including one never registered, returns true.
     */
    final boolean usesPrimaryListener(String adUnitId) {
        if (localIds.contains(adUnitId)) {
            return false;
        } else {
            return true;
        }
    }

    public SpinAdManager setPlacementId(String id) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + id);
        // A non-empty id that differs from one encoded rejected value becomes the current
        // placement and is also marked local, so its events reach the fallback listener.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), id)) {
            placementId = id;
            localIds.add(id);
        }
        return this;
    }

    public void loadIcon(String adUnitId) {
        // Ignored until the SDK reports init success, so a call made right after init can be
        // dropped.
        if (!initialized) {
            return;
        }
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adUnitId);
        applyUserId();
        OkSpin.loadIcon(adUnitId);
    }

    /**
     * Looks only at the cached view: an id never shown or already removed, or whose view is not
     * VISIBLE, gives false.
     */
    public boolean isIconShown(String adUnitId) {
        boolean shown = false;
        try {
            View icon = icons.get(adUnitId);
            if (icon != null && icon.getVisibility() == View.VISIBLE) {
                shown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG,
                XorCipher.xorToString(new byte[]{},
                        "") + shown + XorCipher.xorToString(new byte[]{}, "") + adUnitId);
        return shown;
    }

    public void removeIcon(String adUnitId) {
        Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + adUnitId);
        try {
            // Dropping the cache entry makes the next showIcon ask the SDK for a fresh view. The
            // old view is also detached from its parent layout.
            View icon = icons.remove(adUnitId);
            if (icon != null && icon.getParent() != null) {
                ((ViewGroup)icon.getParent()).removeView(icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a payout report for the first stored order whose id matches. If there are no stored
     * orders or no match, nothing is sent.
     */
    public void consumeGSpaceOrder(String orderId) {
        try {
            if (this.gSpaceOrders != null && this.gSpaceOrders.size() > 0) {
                for (int i = 0; i < this.gSpaceOrders.size(); i++) {
                    if (TextUtils.equals(orderId, this.gSpaceOrders.get(i).getOrderId())) {
                        List<GSpaceReward.GSpaceOrder> notifyOrders = new ArrayList<GSpaceReward.GSpaceOrder>();
                        notifyOrders.add(this.gSpaceOrders.get(i));
                        // The SDK takes a list, so the single match is wrapped in a one-element
                        // list; PayoutCallback only logs the result.
                        OkSpin.notifyGSPubTaskPayout(notifyOrders, new PayoutCallback(this));
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to the local set without dropping earlier ids; null or empty input is ignored.
     */
    public void addLocalIds(Set<String> localIds) {
        if (localIds != null && !localIds.isEmpty()) {
            this.localIds.addAll(localIds);
        }
    }

    public void setActivity(Activity activity) {
        // Switching activities empties the old overlay and forgets it, so showIcon builds a new
        // one in the new activity. removeAllViews detaches the cached icon views, so showIcon
        // re-adds them there. Passing the same activity keeps the overlay.
        if (iconContainer != null && activity != mActivity) {
            iconContainer.removeAllViews();
            iconContainer = null;
        }
        mActivity = activity;
    }

    public void init(Application application, String appId) {
        // An empty appId, or one equal to an encoded rejected value, stops here with a log line
        // and never reaches the SDK.
        if (TextUtils.isEmpty(appId) || TextUtils
                .equals(appId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        mIsDebug = isDebug(application);

        // The SDK is started and given its listener only once. Later init calls skip both steps
        // but still try to set the user id.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK(appId);
            OkSpin.setListener(new SpinEventListener(this));
        }
        applyUserId();
    }

    public boolean isIconReady(String adUnitId) {
        boolean isReady = OkSpin.isIconReady(adUnitId);
        Log.v(TAG,
                XorCipher.xorToString(new byte[]{}, "") + adUnitId + " " + isReady);
        return isReady;
    }

    public boolean isInteractiveReady(String adUnitId) {
        applyUserId();
        return OkSpin.isInteractiveReady(adUnitId);
    }

    // Opens the interactive ad for the placement id set through setPlacementId.
    public void openInteractiveAd() {
        try {
            Log.v(TAG,
                    XorCipher.xorToString(new byte[]{}, "") + placementId
                            + XorCipher.xorToString(new byte[]{}, ""));
            OkSpin.openInteractive(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns whether the interactive ad for the placement id set through
    // setPlacementId is ready.
    public boolean isInteractiveAdReady() {
        try {
            final boolean adReady = OkSpin.isInteractiveReady(placementId);
            Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + placementId
                    + XorCipher.xorToString(new byte[]{}, "") + adReady);
            return adReady;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks the SDK to open both the interactive ad and the GSpace for the same id. Separate try
     * blocks let the second call run even if the first one throws.
     */
    public void openInteractive(String adUnitId) {
        try {
            OkSpin.openInteractive(adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OkSpin.openGSpace(adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Set current active listener. The listener will receive the ad events for
    // placement ids that are not local ids.
    public void setPrimaryListener(SpinAdListener listener) {
        this.listener = listener;
    }

    private void putListener(String adUnitId, SpinAdListener listener) {
        listeners.put(adUnitId, listener);
    }

    // Set a listener that will receive ad events only for local placement ids.
    public void setFallbackListener(SpinAdListener listener) {
        this.fallbackListener = listener;
    }

    /**
     * Needs init success and a current activity, and otherwise returns with no effect. x and y are
     * passed to setX and setY, so they are pixel positions within the overlay.
     */
    public void showIcon(String adUnitId, int width, int height, int x, int y) {
        if (!initialized) {
            return;
        }
        applyUserId();
        Log.v(TAG,
                XorCipher.xorToString(new byte[]{}, "") + adUnitId + " " + width
                        + " " + height + " " + x + " " + y);
        try {
            if (getActivity() == null) {
                return;
            }

            // Created once per activity as a transparent layout matching its parent, then added on
            // top of the activity's content.
            if (iconContainer == null) {
                iconContainer = new FrameLayout(getActivity());
                iconContainer.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mActivity.addContentView(iconContainer, params);
            }

            View icon = icons.get(adUnitId);
            // A null view from the SDK is not cached, so the next call asks the SDK again.
            if (icon == null) {
                icon = OkSpin.showIcon(adUnitId);
                if (icon != null) {
                    icons.put(adUnitId, icon);
                }
            }
            if (icon != null) {
                // An attached view is only moved; width and height apply only when the view is
                // first added to the overlay.
                if (icon.getParent() != null) {
                    icon.setX(x);
                    icon.setY(y);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    icon.setX(x);
                    icon.setY(y);
                    iconContainer.addView(icon, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
