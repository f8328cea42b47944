/*
 * Chooses by the url text: null or empty opens the own package's store page, anything else goes to
 * PackageHelper.openUrl as given.
 */
package com.quaviro.screpvp;

import android.text.TextUtils;

/** Opens the update page, or the app's own store page when the game gives no URL. */
class UpdateAppTask implements Runnable {
    final UnityPlayerActivity activity;
    final String url;

    UpdateAppTask(UnityPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and zero length alike; a url of only spaces is not empty
        // and goes to openUrl.
        if (TextUtils.isEmpty(url)) {
            PackageHelper.openMarket(activity.getPackageName());
        } else {
            PackageHelper.openUrl(url);
        }
    }
}
