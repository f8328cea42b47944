/*
 * SDK listener for a multi-mode banner view; reports load success or failure to the manager's
 * BannerLoadCallback, tagged with the placement id, size and position captured at creation.
 */
package app.fenreria;

import app.crypto.XorCipher;
import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.interactive.InteractiveAdListener;


class MapBannerListener implements InteractiveAdListener {

    final FenreriaManager manager;
    final String placementId;
    /**
     * Captured once at creation; the callback reports these values, not the banner's current ones.
     */
    final int width, height, posX, posY;

    MapBannerListener(FenreriaManager manager, String placementId, int width, int height, int posX, int posY) {
        this.manager = manager;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void onAdLoaded(FenreriaAd ad) {
        if (manager.bannerListener != null)
            manager.bannerListener.onBannerLoaded(placementId, true, width, height, posX, posY);
    }

    /**
     * A failure logs the SDK error code and message, then reports success as false with the same
     * captured values.
     */
    @Override
    public void onAdLoadFailure(FenreriaAd ad, AdError error) {
        Log.v(XorCipher.xorToString(new byte[] {},
            ""), XorCipher.xorToString(new byte[] {},
                    "") + error.getErrorCode() + XorCipher.xorToString(new byte[] {}, "") + error.getErrorMessage());
        if (manager.bannerListener != null)
            manager.bannerListener.onBannerLoaded(placementId, false, width, height, posX, posY);
    }

    /**
     * Impression, click, close and error events are ignored.
     */
    @Override
    public void onAdImpression(FenreriaAd ad) {
    }

    @Override
    public void onAdClicked(FenreriaAd ad) {
    }

    @Override
    public void onAdClosed(FenreriaAd ad) {
    }

    @Override
    public void onError(FenreriaAd ad, AdError error) {
    }
}
