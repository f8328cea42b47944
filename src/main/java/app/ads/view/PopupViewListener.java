/*
 * Connects an AdView to its PopupAd. Reward taps and reward completion go to the matching PopupAd
 * methods, and a dismiss removes the popup through remove().
 */
package app.ads.view;

class PopupViewListener implements AdView.AdViewListener {
    final PopupAd popupAd;

    PopupViewListener(PopupAd popupAd) {
        this.popupAd = popupAd;
    }

    @Override
    public void onRewardClick() {
        this.popupAd.onRewardClick();
    }

    @Override
    public void onReward() {
        this.popupAd.onReward();
    }

    @Override
    public void onDismiss() {
        this.popupAd.remove();
    }
}
