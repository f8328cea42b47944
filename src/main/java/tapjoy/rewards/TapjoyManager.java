/*
 * Singleton that connects the app to Tapjoy and shows one rewarded placement. Callers configure it
 * through chained setters, call initialize to connect with the SDK key and application, and later
 * call showAd. A successful connect, via ConnectListener, fetches the balance and registers
 * EarnedCurrencyListener, which forwards rewards to earnedCurrencyCallback. The listener classes
 * read this object's package-private fields and use the static main-looper handler, which runs the
 * user-ID retry and the delayed balance refresh.
 */
package tapjoy.rewards;

import app.crypto.XorCipher;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.json.JSONObject;

import ads.AdProvider;
import ads.RewardCallback;
import app.core.AnalyticsFacade;
import app.core.SessionPrefs;

public class TapjoyManager extends AdProvider {
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way in, so every
     * listener shares this one object's state.
     */
    @SuppressLint("StaticFieldLeak") private static final TapjoyManager instance = new TapjoyManager();
    static final Handler handler = new Handler(Looper.getMainLooper());
    static int retryCount;
    private final Hashtable<String, String> connectParams = new Hashtable<>();
    private Application application;
    private String sdkKey;
    String placementName;
    private boolean loadingEnabled = true;
    RewardCallback earnedCurrencyCallback;
    final Runnable retryRunnable = new SetUserIdTask(this);
    Runnable balanceRunnable = new CurrencyBalanceTask(this);

    private TapjoyManager() {}

    public static TapjoyManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {}

    public TapjoyManager setPlacementName(String name) {
        placementName = name;
        return this;
    }

    public TapjoyManager setSdkKey(String key) {
        sdkKey = key;
        return this;
    }

    public TapjoyManager setApplication(Application app) {
        application = app;
        return this;
    }

    public TapjoyManager setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
        return this;
    }

    public void setEarnedCurrencyCallback(RewardCallback callback) {
        earnedCurrencyCallback = callback;
    }

    @Override public void showAd() {
        // With no usable placement name nothing is requested and no loading indicator is shown.
        if (TextUtils.isEmpty(placementName) || TextUtils.equals(placementName, XorCipher.xorToString(new byte[0], ""))) {
            Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
            return;
        }
        Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + Tapjoy.isConnected());
        // When not connected the call ends after logging, with neither a loading indicator nor a
        // request.
        if (Tapjoy.isConnected()) {
            if (loadingEnabled) showLoading();
            Tapjoy.getPlacement(placementName, new PlacementListener(this)).requestContent();
        }
    }

    @Override public void initialize() {
        try {
            // A missing key or application returns before Tapjoy.connect is called.
            if (TextUtils.isEmpty(sdkKey) || TextUtils.equals(sdkKey, XorCipher.xorToString(new byte[0], ""))) {
                Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
                return;
            }
            if (application == null) {
                Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
                return;
            }
            connectParams.put(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
            String uid = SessionPrefs.getUid();
            // With a uid it goes into the connect parameters; otherwise SetUserIdTask polls for it
            // every 2 seconds and sets it separately while the connect proceeds.
            if (!TextUtils.isEmpty(uid)) {
                connectParams.put(XorCipher.xorToString(new byte[0], ""), uid);
            } else {
                handler.postDelayed(retryRunnable, 2000L);
            }
            Tapjoy.connect(application, sdkKey, connectParams, new ConnectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.v(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], "") + e.getMessage());
        }
    }

    public void fetchCurrencyBalance() {
        Tapjoy.getCurrencyBalance(new CurrencyBalanceListener(this));
    }

    final void registerEarnedCurrencyListener() {
        Tapjoy.setEarnedCurrencyListener(new EarnedCurrencyListener(this));
    }

    final String buildEarnedJson(String currency, int amount) {
        try {
            JSONObject json = new JSONObject();
            // putOpt skips null values, so a null placement name or currency is left out rather
            // than failing.
            json.putOpt(XorCipher.xorToString(new byte[0], ""), XorCipher.xorToString(new byte[0], ""));
            json.putOpt(XorCipher.xorToString(new byte[0], ""), placementName);
            json.putOpt(XorCipher.xorToString(new byte[0], ""), currency);
            json.putOpt(XorCipher.xorToString(new byte[0], ""), amount);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws; the reward callback then receives this
        // fallback string.
        return XorCipher.xorToString(new byte[0], "");
    }

    final void logAd(String adType, String adSlotId, String creativeId, String networkName, String adUnitId, double adRevenue, String adSubType, String poi, String channelId, String campaignId) {
        AnalyticsFacade.logAd(adType, adSlotId, creativeId, networkName, adUnitId, adRevenue, adSubType, poi, channelId, campaignId);
    }
}
