/*
 * Receives every banner callback from the SDK and forwards it to the caller's listener on BannerAd
 * when one is set, with clicks and displays also reported to AdEventTracker. On each load it also
 * matches auto refresh to whether the view is attached, so a banner taken out of the layout stops
 * refreshing and one put back resumes.
 */
package ads.rewarded;

import app.crypto.XorCipher;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;


class BannerListener implements MaxAdViewAdListener
{
    /**
     * Its listener field is read on every callback, so a listener set after construction still
     * receives events.
     */
    final BannerAd banner;

    BannerListener(BannerAd banner)
    {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(MaxAd maxAd)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdClicked(maxAd);
        }

        // Tracking runs after forwarding and does not depend on a listener being set.
        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdCollapsed(maxAd);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdDisplayed(maxAd);
        }

        AdEventTracker.logAdEvent(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdExpanded(MaxAd maxAd)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdExpanded(maxAd);
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdHidden(maxAd);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError)
    {
        if(banner.listener != null)
        {
            banner.listener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        // Attachment is checked on every load rather than when the view moves. For example, after
        // recycle and addToLayout, the next loadAd sees a parent while autoRefreshEnabled is
        // false, so refresh restarts.
        if (!banner.isAttached())
        {
            // Stop auto refresh while the banner is not attached to a parent
            banner.stopAutoRefresh();
        }
        else if(!banner.autoRefreshEnabled)
        {
            // Resume auto refresh once the banner is attached again
            banner.startAutoRefresh();
        }

        if(banner.listener != null)
        {
            banner.listener.onAdLoaded(maxAd);
        }
    }
}
