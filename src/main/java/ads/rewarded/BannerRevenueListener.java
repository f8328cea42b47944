package ads.rewarded;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import strings.StringDecoder;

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

        AdEventTracker.logAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}
