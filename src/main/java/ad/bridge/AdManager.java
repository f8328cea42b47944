/*
 * Wraps the AppsFlyerLib ad singleton behind one shared AdManager. init hands the activity and
 * container to the library, then installs an adapter for each of video, interstitial and banner
 * ads, and each adapter holds a reference back to this manager. Those adapters read the listener
 * fields when each event arrives, so a listener set through a setter also takes effect after init.
 * Show, hide and availability calls pass straight to the library with the caller's callback code.
 * Per-day show counting lives in fields here and in values stored through SystemUtils under keys
 * from XorCipher.
 */
package ad.bridge;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import com.appsflyer.independent.ad.AdListener;
import com.quaviro.screpvp.App;

import app.crypto.XorCipher;
import app.support.SystemUtils;

public class AdManager {
    /**
     * Created eagerly, so getInstance needs no locking, and the private constructor stops other
     * classes from making a second instance.
     */
    private static final AdManager INSTANCE = new AdManager();
    private static final String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * The adapters read these fields on every callback, and a null field means the event stops
     * after the adapter's own work.
     */
    AdListener bannerAdListener = null;
    AdListener interstitialAdListener = null;
    AdListener videoAdListener = null;
    private String pendingKey = "";
    /**
     * adShowCount rises with each video show through incrementShowCount and returns to 0 in
     * recordDailyShow. dailyAdCount counts recorded shows and is the value hasDailyQuota checks.
     */
    private int adShowCount = 0;
    private int dailyAdCount = 0;

    private AdManager() {
    }

    private void registerInterstitialListener(Activity activity) {
        AppsFlyerLib.getInstance().setInterstitialAdListener(new InterstitialAdListenerAdapter(this));
    }

    private void registerVideoListener(Activity activity) {
        AppsFlyerLib.getInstance().setVideoAdListener(new VideoAdListenerAdapter(this));
    }

    private void recordDailyShow() {
        // Starts a new cycle by clearing the per-cycle count, then raises the daily total and
        // stores it so the figure outlives the process.
        this.adShowCount = 0;
        this.dailyAdCount++;
        SystemUtils.setInt(App.instance, XorCipher.xorToString(new byte[]{}, ""), this.dailyAdCount);
    }

    final void incrementShowCount() {
        this.adShowCount++;
    }

    private boolean hasDailyQuota() {
        // Counts 0 through 4 pass, so the quota is spent after the fifth recordDailyShow.
        return this.dailyAdCount < 5;
    }

    // True when the stored timestamp lies on an earlier day than now; the stored time is then updated.
    private boolean isNewDay() {
        long lastShowTime = SystemUtils.getLong(App.instance, XorCipher.xorToString(new byte[]{}, ""), 0L);
        long now = System.currentTimeMillis();
        // Both times become whole UTC days since the epoch by integer division. For example, now =
        // 172,800,000 ms is day 2 and a stored 100,000,000 ms is day 1, so the days differ and the
        // method returns true. The default of 0 falls on day 0.
        if (((int) (now / DateUtils.DAY_IN_MILLIS)) == ((int) (lastShowTime / DateUtils.DAY_IN_MILLIS))) {
            return false;
        }
        // Storing now makes any later call on the same day return false.
        SystemUtils.setLong(App.instance, XorCipher.xorToString(new byte[]{}, ""), now);
        return true;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean hasInterstitialAd(String callbackCode) {
        return AppsFlyerLib.getInstance().hasInterstitialAd(callbackCode);
    }

    public boolean hasRewardedVideo(String callbackCode) {
        return AppsFlyerLib.getInstance().hasRewardedVideo(callbackCode);
    }

    public void hideBannerAd() {
        AppsFlyerLib.getInstance().hideBannerAd();
    }

    public void init(Activity activity, ViewGroup viewGroup) {
        // The library is initialised first, and the three adapters are then set on it one after
        // another.
        AppsFlyerLib.getInstance().init(activity, viewGroup);
        registerVideoListener(activity);
        registerInterstitialListener(activity);
        registerBannerListener(activity, viewGroup);
    }

    public void setBannerAdListener(AdListener adListener) {
        this.bannerAdListener = adListener;
    }

    public void setInterstitialAdListener(AdListener adListener) {
        this.interstitialAdListener = adListener;
    }

    public void setVideoAdListener(AdListener adListener) {
        this.videoAdListener = adListener;
    }

    public void showBannerAd(int gravity) {
        AppsFlyerLib.getInstance().showBannerAd(gravity);
    }

    public void showInterstitialAd(String callbackCode) {
        AppsFlyerLib.getInstance().showInterstitialAd(callbackCode);
    }

    public void showRewardedVideo(String callbackCode) {
        AppsFlyerLib.getInstance().showRewardedVideo(callbackCode);
    }

    private void registerBannerListener(Activity activity, ViewGroup viewGroup) {
        AppsFlyerLib.getInstance().setBannerAdListener(new BannerAdListenerAdapter(this));
    }

    final void trackEvent(String action, String category, String label) {
    }
}
