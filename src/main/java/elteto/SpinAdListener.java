/*
 * Implemented by the application. SpinEventListener calls either the primary or the fallback
 * implementation for each ad unit id, while init results go to the primary one alone.
 */
package elteto;

import com.spin.ok.gp.utils.Error;

// Callback interface for ad load and events.
public interface SpinAdListener {
    void onIconLoadFailed(String adUnitId, Error error);

    void onIconReady(String adUnitId);

    void onIconShowFailed(String adUnitId, Error error);

    void onIconClick(String adUnitId);

    void onInitSuccess();

    void onInitFailed(Error error);

    void onInteractiveOpen(String adUnitId);

    void onInteractiveOpenFailed(String adUnitId, Error error);

    void onInteractiveClose(String adUnitId);

    void onOfferWallOpen(String adUnitId);

    void onOfferWallOpenFailed(String adUnitId, Error error);

    void onOfferWallClose(String adUnitId);

    /**
     * rewards is the JSON array string built by GSpaceRewardsCallback from the latest order query.
     */
    void onGSpaceRewards(String rewards);
}
