/*
 * Runnable that opens the store page of this app's own package through PackageHelper.openMarket.
 */
package com.quaviro.screpvp;

class OpenAppInGooglePlayTask implements Runnable {
    final UnityPlayerActivity activity;

    OpenAppInGooglePlayTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageHelper.openMarket(this.activity.getPackageName());
    }
}
