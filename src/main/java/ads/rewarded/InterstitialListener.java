/*
 * Relays each interstitial callback from the SDK to the caller's listener held by InterstitialAd,
 * checking for null on every call so the listener can be set or replaced at any time. After
 * forwarding, clicks, displays and hides are also reported to AdEventTracker, while loads, load
 * failures and display failures are only forwarded.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;


class InterstitialListener implements MaxAdListener
{
    final InterstitialAd interstitial;

    InterstitialListener(InterstitialAd interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClicked(MaxAd maxAd)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdClicked(maxAd);
        }

        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdDisplayed(maxAd);
        }

        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdHidden(maxAd);
        }

        // The caller's callback runs before the log, so an exception thrown in the caller's
        // onAdHidden would skip this report.
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        if(interstitial.listener != null)
        {
            interstitial.listener.onAdLoaded(maxAd);
        }
    }
}
