package ads.rewarded;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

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

        AdEventTracker.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}
