/*
 * Forwards each paid-revenue event for a banner to the caller's revenue listener on BannerAd, if
 * one is set, then reports it to AdEventTracker whether or not a listener exists.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;


class BannerRevenueListener implements MaxAdRevenueListener
{
    final BannerAd banner;

    BannerRevenueListener(BannerAd banner)
    {
        this.banner = banner;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd)
    {
        if(banner.revenueListener != null)
        {
            banner.revenueListener.onAdRevenuePaid(maxAd);
        }

        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }
}
