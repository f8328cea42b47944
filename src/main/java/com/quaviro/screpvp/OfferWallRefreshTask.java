/*
 * Runnable that logs and shows the activity's offer wall through its generic show call, and does
 * nothing when no offer-wall object is set.
 */
package com.quaviro.screpvp;

import android.util.Log;

import app.crypto.XorCipher;

class OfferWallRefreshTask implements Runnable{

    final UnityPlayerActivity activity;

    OfferWallRefreshTask(UnityPlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.mOfferWall != null) {
            Log.d(activity.TAG, XorCipher.xorToString(new byte[]{},""));
            activity.mOfferWall.show();
        }
    }
}
