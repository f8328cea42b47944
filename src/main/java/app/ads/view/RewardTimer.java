/*
 * Drives the AdView reward countdown. Each tick sets the progress bar to the elapsed milliseconds,
 * and the finish sets the bar full, marks rewarded and fires onReward.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.os.CountDownTimer;

class RewardTimer extends CountDownTimer {
    final AdView adView;

    RewardTimer(AdView adView, long millis, long interval) {
        super(millis, interval);
        this.adView = adView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the total minus the remaining time. For example, with 5 seconds and 3200
        // ms left, progress is 1800 out of a max of 5000.
        int progress = (int) ((1000L * this.adView.adInfo.countdownSeconds) - millisUntilFinished);
        if (this.adView.progressBar != null) {
            this.adView.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onFinish() {
        if (this.adView.timerText != null) {
            this.adView.timerText.setText(XorCipher.xorToString(new byte[]{}, ""));
        }
        if (this.adView.progressBar != null) {
            this.adView.progressBar.setProgress(this.adView.progressBar.getMax());
        }
        this.adView.rewarded = true;
        this.adView.onReward();
    }
}
