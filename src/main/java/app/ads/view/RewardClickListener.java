/*
 * Ignores taps on the reward group until the countdown has set rewarded, then forwards them to
 * AdView.onRewardClick.
 */
package app.ads.view;

import android.view.View;

class RewardClickListener implements View.OnClickListener {
    final AdView adView;

    RewardClickListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v1) {
        if (this.adView.rewarded) {
            this.adView.onRewardClick();
        }
    }
}
