/*
 * Receives each OkSpin SDK event for the shared SpinAdManager and forwards it to the manager's
 * primary or fallback listener, choosing by whether the ad unit id is local. An event is dropped
 * when the chosen listener is null. Init results go only to the primary listener, and init success
 * also sets the manager's initialized flag. Icon clicks, interactive opens and GSpace opens are
 * also logged to analytics, and closing a GSpace starts a reward query handled by
 * GSpaceRewardsCallback.
 */
package elteto;

import app.crypto.XorCipher;
import android.util.Log;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

class SpinEventListener implements OkSpin.SpinListener {
    /**
     * Provides the listeners, flags and analytics logging used here; GSpaceRewardsCallback reaches
     * it through this object.
     */
    final SpinAdManager manager;

    SpinEventListener(SpinAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onIconLoadFailed(String placementId, Error error) {
        Log.v(SpinAdManager.TAG,
                XorCipher.xorToString(new byte[]{}, "")
                        + error.getMsg() + placementId);
        // Ids not registered as local, including unknown ones, go to the primary listener;
        // registered local ids go to the fallback.
        if (this.manager.usesPrimaryListener(placementId)) {
            if (this.manager.listener != null) {
                this.manager.listener.onIconLoadFailed(placementId, error);
            }
        } else {
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onIconLoadFailed(placementId, error);
            }
        }
    }

    @Override
    public void onIconReady(String placementId) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, "") + placementId);
        if (this.manager.usesPrimaryListener(placementId)) {
            if (this.manager.listener != null) {
                this.manager.listener.onIconReady(placementId);
            }
        } else {
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onIconReady(placementId);
            }
        }
    }

    @Override
    public void onIconClick(String placementId) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));

        // The analytics source starts with a default and is replaced in both branches, so the
        // logged source reflects which listener path was taken.
        String source = XorCipher.xorToString(new byte[]{}, "");
        if (this.manager.usesPrimaryListener(placementId)) {
            source = XorCipher.xorToString(new byte[]{}, "");
            if (this.manager.listener != null) {
                this.manager.listener.onIconClick(placementId);
            }
        } else {
            source = XorCipher.xorToString(new byte[]{}, "");
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onIconClick(placementId);
            }
        }

        // Logged after forwarding whether or not a listener was set, with zero revenue; the ad
        // unit id fills both the unit and the placement fields.
        this.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), source,
                placementId,
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                0, "", "", XorCipher.xorToString(new byte[]{}, ""), placementId);
    }

    @Override
    public void onIconShowFailed(String placementId, Error error) {
        Log.v(SpinAdManager.TAG,
                XorCipher.xorToString(new byte[]{}, "")
                        + error.getMsg() + placementId);
        if (this.manager.usesPrimaryListener(placementId)) {
            if (this.manager.listener != null) {
                this.manager.listener.onIconShowFailed(placementId, error);
            }
        } else {
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onIconShowFailed(placementId, error);
            }
        }
    }

    @Override
    public void onInteractiveClose(String placementId) {
        // Uses the same routing as the other ad events but writes no log line.
        if (this.manager.usesPrimaryListener(placementId)) {
            if (this.manager.listener != null) {
                this.manager.listener.onInteractiveClose(placementId);
            }
        } else {
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onInteractiveClose(placementId);
            }
        }
    }

    @Override
    public void onInteractiveOpen(String placementId) {
        manager.logDebug(SpinAdManager.TAG,
                XorCipher.xorToString(new byte[]{}, ""));
        String source = XorCipher.xorToString(new byte[]{}, "");

        // As with clicks, the source logged below depends on the routing branch.
        if (this.manager.usesPrimaryListener(placementId)) {
            source = XorCipher.xorToString(new byte[]{}, "");
            if (this.manager.listener != null) {
                this.manager.listener.onInteractiveOpen(placementId);
            }
        } else {
            source = XorCipher.xorToString(new byte[]{}, "");
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onInteractiveOpen(placementId);
            }
        }

        // Each interactive open is logged, even when no listener receives it.
        this.manager.logAd(XorCipher.xorToString(new byte[]{}, ""), source,
                placementId,
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                0, "", "", XorCipher.xorToString(new byte[]{}, ""), placementId);
    }

    @Override
    public void onInteractiveOpenFailed(String placementId, Error error) {
        manager.logDebug(SpinAdManager.TAG,
                XorCipher.xorToString(new byte[]{}, ""));
        if (this.manager.usesPrimaryListener(placementId)) {
            if (this.manager.listener != null) {
                this.manager.listener.onInteractiveOpenFailed(placementId, error);
            }
        } else {
            if (this.manager.fallbackListener != null) {
                this.manager.fallbackListener.onInteractiveOpenFailed(placementId, error);
            }
        }
    }

    @Override
    public void onUserInteraction(String placementId, String action) {

    }

    @Override
    public void onInitSuccess() {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));
        // Set before notifying, so a listener reacting to init success can already load or show
        // icons.
        this.manager.initialized = true;
        if (this.manager.listener != null) {
            this.manager.listener.onInitSuccess();
        }
    }

    @Override
    public void onInitFailed(Error error) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, "") + error.getMsg());
        // initialized is not changed here; the failure is only forwarded to the primary listener.
        if (this.manager.listener != null) {
            this.manager.listener.onInitFailed(error);
        }
    }

    @Override
    public void onOfferWallOpen(String placementId) {

    }

    @Override
    public void onOfferWallOpenFailed(String placementId, Error error) {

    }

    @Override
    public void onOfferWallClose(String placementId) {

    }

    @Override
    public void onGSpaceOpen(String placementId) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));
        // A GSpace open goes only to the primary listener, through its onIconReady method,
        // whatever the local ids are.
        if (this.manager.listener != null) {
            this.manager.listener.onIconReady(placementId);
        }

        // Logged with a fixed source rather than one chosen by routing.
        this.manager.logAd(XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""), placementId,
                XorCipher.xorToString(new byte[]{}, ""),
                XorCipher.xorToString(new byte[]{}, ""),
                0, "", "", XorCipher.xorToString(new byte[]{}, ""), placementId);
    }

    @Override
    public void onGSpaceOpenFailed(String placementId, Error error) {

    }

    @Override
    public void onGSpaceClose(String placementId) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));

        // Closing the GSpace triggers a reward query. Its result replaces the manager's stored
        // orders and reaches the primary listener as JSON.
        OkSpin.queryGSpaceRewards(new GSpaceRewardsCallback(this));
    }
}
