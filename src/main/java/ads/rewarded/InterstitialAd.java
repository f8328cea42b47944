/*
 * Wraps one MaxInterstitialAd, which callers load, check with isReady and then show, optionally
 * under a placement name. SDK callbacks go through InterstitialListener and
 * InterstitialRevenueListener, which forward them to the listener fields set here.
 */
package ads.rewarded;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAd
{
    private MaxInterstitialAd interstitialAd;
    /**
     * Package-private so the relay classes can read them; while one is null, the relays skip
     * forwarding for that kind of callback.
     */
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    public InterstitialAd(String adUnitId, Activity activity)
    {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new InterstitialListener(this));
        interstitialAd.setRevenueListener(new InterstitialRevenueListener(this));
    }

    public boolean isReady()
    {
        return interstitialAd.isReady();
    }

    public void loadAd()
    {
        interstitialAd.loadAd();
    }

    public void setListener(MaxAdListener listener)
    {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener)
    {
        this.revenueListener = listener;
    }

    public void showAd()
    {
        interstitialAd.showAd();
    }

    public void showAd(String placementName)
    {
        interstitialAd.showAd(placementName);
    }
}
