/*
 * Coordinates one advertising SDK for the app through a lazily created singleton that holds SDK
 * init state, slot ids, the current Activity and per-format loading flags. init starts the SDK and
 * binds a user id, either at once or through a task posted for later. attachActivity records the
 * foreground Activity and asks the interstitial and reward formats to load, each guarded by
 * initialized, slot, busy, network and already-loaded checks. Listener objects built with this
 * manager receive SDK events and can change its package-visible flags and fields. Float icons are
 * drawn in a full-screen transparent overlay added to the Activity, with one SDK ad object cached
 * per slot id.
 */
package ad;

import app.crypto.XorCipher;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dhcw.sdk.BDAdvanceFloatIconAd;
import com.dhcw.sdk.BDAdvanceInteractionAd;
import com.dhcw.sdk.BDAdvanceInteractionListener;
import com.dhcw.sdk.BDAdvanceRewardAd;
import com.dhcw.sdk.BDAdvanceRewardListener;
import com.dhcw.sdk.manager.BDAdvanceConfig;
import com.dhcw.sdk.manager.BDManager;

import java.util.HashMap;
import java.util.Map;

import app.core.AnalyticsFacade;
import app.core.SessionPrefs;

public class AdManager {

    /**
     * Checked by the load, show-float and hide-float paths; this class only reads it, so it is set
     * by package code that holds this manager.
     */
    boolean initialized = false;
    /**
     * Float icon ads keyed by slot id, created lazily in loadFloatIcon and dropped by
     * attachActivity when the Activity changes, since each ad was built against the old Activity.
     */
    private Map<String, BDAdvanceFloatIconAd> floatIconAds;
    BDAdvanceInteractionListener interactionListener;
    BDAdvanceRewardListener rewardListener;
    private BDAdvanceInteractionAd interactionAd;
    /**
     * rewardReady gates showReward; loadRewardAd sets rewardLoading and never clears it, and
     * nothing here sets rewardReady or rewardLoaded, so those changes come from code holding the
     * manager.
     */
    boolean rewardReady = false;
    boolean interactionReady = false;
    boolean rewardLoading = false;
    boolean rewardLoaded = false;
    private BDAdvanceRewardAd rewardAd;

    private static String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Full-screen overlay added to the Activity's content; its visibility is what isFloatShowing
     * reports and hideFloat changes.
     */
    private FrameLayout floatContainer = null;
    /**
     * Child of the overlay, sized and positioned by the latest showFloatIcon call; float ads
     * render into it.
     */
    private FrameLayout floatIconLayout = null;
    boolean interactionLoading = false;
    boolean interactionLoaded = false;
    /**
     * Slot ids start empty, so both load methods return early until a setter supplies a usable id.
     */
    String interactionSlotId = "";
    String rewardSlotId = "";
    String appId = "";

    Context context;
    private Activity mActivity;
    private static AdManager instance;

    /**
     * Posted by init to run 2000 ms later when no user id is stored yet.
     */
    final Runnable bindUserTask = new UserBindTask(this);

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private AdManager() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cmr = ((ConnectivityManager) context.getSystemService(XorCipher.xorToString(new byte[]{}, "")));
            if (cmr == null) {
                return false;
            }
            NetworkInfo info = cmr.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            if (!info.isAvailable()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cmr.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = cmr.getNetworkInfo(network);
                    // VPN networks are skipped so a VPN alone does not count as connectivity.
                    if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                NetworkInfo[] netInfos = cmr.getAllNetworkInfo();
                if (netInfos == null) {
                    return false;
                }
                for (NetworkInfo ne : netInfos) {
                    if (ne.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts at most one reward load: returns with no load when uninitialized, the slot is unset,
     * a load is in progress, there is no Activity or network, or an ad is already loaded;
     * otherwise SDK events go to a RewardAdListener bound to this manager.
     */
    final void loadRewardAd() {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(rewardSlotId) || TextUtils.equals(rewardSlotId, XorCipher.xorToString(new byte[]{}, ""))) {
            return;
        }

        if (rewardLoading) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        if (!isNetworkAvailable(mActivity)) {
            Log.v(TAG,XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        if (rewardLoaded) {
            return;
        }

        // Set before loadAD so a repeat call made before the SDK answers returns early.
        rewardLoading = true;

        // Replaces any earlier ad object, so showReward acts on the most recently created one.
        rewardAd = new BDAdvanceRewardAd(mActivity, rewardSlotId);
        rewardAd.setBdAdvanceRewardListener(new RewardAdListener(this));
        rewardAd.loadAD();

    }

    public boolean getInteractionReady() {
        return interactionReady;
    }

    public boolean getInitialized() {
        return initialized;
    }

    /**
     * Same guard order as loadRewardAd, for the interstitial slot, logging the reason for some
     * early returns.
     */
    final void loadInteractionAd() {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(interactionSlotId) || TextUtils.equals(interactionSlotId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") + interactionSlotId);
            return;
        }

        if (interactionLoading) {
            return;
        }

        if (mActivity == null) {
            Log.v(TAG,XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        if (!isNetworkAvailable(mActivity)) {
            Log.v(TAG,XorCipher.xorToString(new byte[]{}, ""));
            return;
        }

        if (interactionLoaded) {
            return;
        }

        interactionLoading = true;

        interactionAd = new BDAdvanceInteractionAd(mActivity, interactionSlotId);
        interactionAd.setBdAdvanceInteractionListener(new InteractionAdListener(this));
        interactionAd.loadAD();

    }
    public void showReward() {
        Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") + getRewardReady() + XorCipher.xorToString(new byte[]{}, "") + (interactionAd == null));
        // rewardReady alone decides; the null check also covers readiness set before any ad object
        // exists.
        if (!getRewardReady()) {
            return;
        }
        if (rewardAd != null) {
            rewardAd.showAd();
        }
    }

    /**
     * Reports the single shared overlay, so slotId only reaches the log and every slot gets the
     * same answer.
     */
    public boolean isFloatShowing(String slotId) {
        boolean show = false;
        try {
            if (floatContainer != null) {
                show = floatContainer.getVisibility() == View.VISIBLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") + show +  XorCipher.xorToString(new byte[]{}, "") + slotId);
        return show;
    }

    /**
     * Hides the whole overlay, so all float icons disappear whatever slotId is given; cached ads
     * stay in the map.
     */
    public void hideFloat(String slotId) {
        Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") + slotId);
        try {
            if (!initialized) {
                return;
            }

            if (floatContainer != null) {
                floatContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty id, or one equal to the rejected constant, is ignored so the earlier slot stays;
     * returns this for chaining.
     */
    public AdManager setInteractionSlotId(String interactionId) {
        if (TextUtils.isEmpty(interactionId) || TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), interactionId)) {
            return this;
        }
        interactionSlotId = interactionId;
        return this;
    }

    public AdManager setRewardSlotId(String rewardId) {
        if (TextUtils.isEmpty(rewardId) || TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), rewardId)) {
            return this;
        }
        rewardSlotId = rewardId;
        return this;
    }

    /**
     * Exceptions from the SDK are printed rather than passed to the caller.
     */
    public void showInteraction() {
        try {
            Log.v(TAG,XorCipher.xorToString(new byte[]{0, 85, 21, 80, 91, 85, 23, 20, 70, 24, 75, 92, 12, 67, 47, 86, 76, 81, 17, 71, 18, 81, 76, 93, 2, 88, 39, 92, 24, 20, 2, 80, 52, 93, 89, 80, 26, 14}, "") + getInteractionReady() + XorCipher.xorToString(new byte[]{}, "") + (interactionAd == null));
            if (!getInteractionReady()) {
                return;
            }
            if (interactionAd != null) {
                interactionAd.showAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBdAdvanceRewardListener(BDAdvanceRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public boolean getRewardReady() {
        return rewardReady;
    }

    /**
     * A different Activity, including null, drops the overlay references and cached float ads
     * because they belong to the old window; both formats are then asked to load, which proceeds
     * only if their guards pass, and a null Activity stops both.
     */
    public void attachActivity(Activity activity) {
        if (activity != null) {
            Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + activity.getClass().getSimpleName());
        }
        if (activity != mActivity) {
            floatContainer = null;
            floatIconLayout = null;
            floatIconAds = null;
        }
        this.mActivity = activity;
        if (!interactionLoading) {
            loadInteractionAd();
        }
        if (!rewardLoading) {
            loadRewardAd();
        }
    }

    /**
     * Bound to the main looper, so the delayed bind task runs on the UI thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());
    static int retryCount = 0;

    /**
     * Returns early for an empty or rejected app id, or when both the SDK and this manager report
     * initialized; otherwise it stores the application context, turns SDK debug off, starts SDK
     * init, and binds the user now or posts bindUserTask for 2000 ms later when no uid is stored.
     */
    public void init(Application app, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, XorCipher.xorToString(new byte[]{}, ""))) {
            Log.v(TAG,XorCipher.xorToString(new byte[]{}, ""));
            return;
        }
        if (BDManager.getStance().issInit() &&initialized) {
            return;
        }
        // The application context, not the Activity, is kept so the singleton does not hold a
        // screen.
        context = app.getApplicationContext();

        this.appId = appId;

        String userId = SessionPrefs.getUid();

        BDAdvanceConfig.getInstance().setDebug(false);
        initSdk();
        if (TextUtils.isEmpty(userId)) {
            handler.postDelayed(bindUserTask, 2000);
        } else {
            // The stored uid is sent with a constant prefix.
            BDManager.getStance().bindUserData(context, appId, XorCipher.xorToString(new byte[]{}, "")+ userId);
        }
    }

    private void initSdk() {
        BDManager.getStance().init(context, appId, new InitCallback(this));
    }

    /**
     * Forwards every argument unchanged to AnalyticsFacade.
     */
    final void logAd(String act, String fmt, String placement, String slotId, String value, double price, String sendPlatform, String earnValue, String reqId, String sessionId) {
        AnalyticsFacade.logAd(act, fmt, placement, slotId,value,price,sendPlatform,earnValue,reqId,sessionId);
    }

    public void setInteractionListener(BDAdvanceInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Needs an Activity and initialized state; exceptions from view setup are printed, not thrown.
     */
    public void showFloatIcon(String slotId, int imgWidth, int imgHeight, int x, int y) {
        if (mActivity == null) {
            return;
        }
        Log.v(TAG,XorCipher.xorToString(new byte[]{}, "") + slotId + " " + imgWidth + " " + imgHeight + " " + x + " " + y);
        try {
            if (!initialized) {
                return;
            }

            showFloatContainer(slotId, imgWidth, imgHeight, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A slot already in the map is reloaded in place and keeps its first root and listener; a new
     * slot gets an ad rendering into rootElement with a PlacementAdListener given the slot and
     * geometry. Because the icon layout is shared, calling for slot "a" and then "b" gives both
     * ads the same root.
     */
    private void loadFloatIcon(String slotId, FrameLayout rootElement, int imgWidth, int imgHeight, int x, int y) {
        if (floatIconAds == null) {
            floatIconAds = new HashMap<>();
        }
        // A key mapped to null is kept, so that slot is never reloaded or recreated.
        if (this.floatIconAds.containsKey(slotId)) {
            BDAdvanceFloatIconAd ad = floatIconAds.get(slotId);
            if (ad != null) {
                ad.loadAd();
            }
        } else {
            BDAdvanceFloatIconAd floatIconAd = new BDAdvanceFloatIconAd(mActivity, rootElement, slotId);
            floatIconAd.setBdAdvanceFloatIconListener(new PlacementAdListener(this, slotId, slotId, imgWidth, imgHeight, x, y));
            floatIconAd.loadAd();
            this.floatIconAds.put(slotId, floatIconAd);
        }
    }

    /**
     * Builds the overlay once per Activity, then places the icon box with margins: x=20, y=100,
     * 120 by 120 gives a 120 by 120 box 20 px from the left and 100 px from the top. Later calls
     * move and resize that same box instead of adding views.
     */
    private void showFloatContainer(String slotId, int imgWidth, int imgHeight, int x, int y) {
        if (floatContainer == null) {
            floatContainer = new FrameLayout(mActivity);
            floatContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // addContentView layers the overlay above the Activity's existing content.
            mActivity.addContentView(floatContainer, containerParams);
        }

        if (floatIconLayout == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
            layoutParams.topMargin = y;
            layoutParams.leftMargin = x;
            floatIconLayout = new FrameLayout(mActivity);
            floatContainer.addView(floatIconLayout, layoutParams);
        } else {
            // The cast holds because the box was added to a FrameLayout with
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatIconLayout.getLayoutParams();
            layoutParams.topMargin = y;
            layoutParams.leftMargin = x;
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            floatIconLayout.setLayoutParams(layoutParams);
        }

        if (floatContainer.getVisibility() != View.VISIBLE) {
            floatContainer.setVisibility(View.VISIBLE);
        }

        loadFloatIcon(slotId, floatIconLayout, imgWidth, imgHeight, x, y);
    }

    /**
     * Only stored here; package code holding the manager reads it to report float icon events.
     */
    AdStateCallback callback;

    public void setCallback(AdStateCallback callback) {
        this.callback = callback;
    }
}
