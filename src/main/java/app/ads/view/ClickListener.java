/*
 * Opens the ad through its AdOverlay whenever the attached view is clicked.
 */
package app.ads.view;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final AdOverlay ad;

    ClickListener(AdOverlay ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        this.ad.openAd();
    }
}
