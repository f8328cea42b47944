/*
 * Passes each paid-revenue event for an interstitial to the caller's revenue listener when one is
 * set, then reports it to AdEventTracker, and that report runs even when no listener is set.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;


class InterstitialRevenueListener implements MaxAdRevenueListener
{
    final InterstitialAd interstitial;

    InterstitialRevenueListener(InterstitialAd interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd)
    {
        if(interstitial.revenueListener != null)
        {
            interstitial.revenueListener.onAdRevenuePaid(maxAd);
        }

        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }
}
