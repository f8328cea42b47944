/*
 * Runnable that opens this app's own store page through PackageHelper.openMarket, the same call
 * OpenAppInGooglePlayTask makes.
 */
package com.quaviro.screpvp;

class RateAppTask implements Runnable {
    final UnityPlayerActivity activity;

    RateAppTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageHelper.openMarket(this.activity.getPackageName());
    }
}
