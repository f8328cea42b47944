/*
 * Wraps one MaxAdView banner so callers can place it in a FrameLayout, load it and switch auto
 * refresh on or off. SDK callbacks go through BannerListener and BannerRevenueListener, which read
 * the package-private listener, revenueListener and autoRefreshEnabled fields on each call. The
 * constructor registers those two relays once, so a later setListener only changes the listener
 * that the relays forward to.
 */
package ads.rewarded;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAd
{
    private MaxAdView adView;
    MaxAdViewAdListener listener;
    MaxAdRevenueListener revenueListener;
    /**
     * Records whether startAutoRefresh or stopAutoRefresh ran last, and starts as true;
     * BannerListener reads it so it does not restart refresh that is already on.
     */
    boolean autoRefreshEnabled;

    public BannerAd(String adUnitId, Activity activity)
    {
        adView = null;
        autoRefreshEnabled = true;

        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(new BannerListener(this));
        adView.setRevenueListener(new BannerRevenueListener(this));
    }

    /**
     * True only when the view exists and has a parent; any exception from getParent counts as
     * detached.
     */
    final boolean isAttached()
    {
        boolean attached = false;
        if(adView != null)
        {
            try
            {
                if(adView.getParent() != null)
                {
                    attached = true;
                }
            } catch (Exception e)
            {

            }
        }

        return attached;
    }

    public ViewParent getParent()
    {
        return adView.getParent();
    }

    public View getView()
    {
        return adView;
    }

    public void clean()
    {

    }

    public void loadAd()
    {
        if(adView != null)
        {
            adView.loadAd();
        }
    }

    /**
     * Stops auto refresh first so a detached banner does not keep refreshing, then takes the view
     * out of its parent and swallows any exception. The view object is kept, so it can be added
     * again with addToLayout.
     */
    public void recycle()
    {
        stopAutoRefresh();
        if(adView != null)
        {
            try
            {
                if(adView.getParent() != null)
                {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } catch (Exception e)
            {

            }
        }
    }

    public void setListener(MaxAdViewAdListener listener)
    {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener)
    {
        this.revenueListener = listener;
    }

    public void startAutoRefresh()
    {
        if (adView != null)
        {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public void stopAutoRefresh()
    {
        if (adView != null)
        {
            adView.stopAutoRefresh();
            autoRefreshEnabled = false;
        }
    }

    /**
     * Width and height become FrameLayout.LayoutParams, so they take pixel sizes or constants such
     * as MATCH_PARENT. Adding a view that still has a parent makes ViewGroup.addView throw, so
     * call recycle before moving the banner.
     */
    public void addToLayout(FrameLayout container, int width, int height)
    {
        container.addView(adView, new FrameLayout.LayoutParams(width, height));
    }
}
