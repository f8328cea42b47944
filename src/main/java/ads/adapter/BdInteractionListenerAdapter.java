package ads.adapter;

import com.dhcw.sdk.BDAdvanceInteractionListener;

class BdInteractionListenerAdapter implements BDAdvanceInteractionListener {
    final BdInteractionAd interactionAd;

    BdInteractionListenerAdapter(BdInteractionAd interactionAd) {
        this.interactionAd = interactionAd;
    }

    @Override
    public void onAdSuccess() {

    }

    @Override
    public void onAdFailed(int errorCode, String message) {

    }

    @Override
    public void onAdClicked() {
        if (interactionAd.getInteractionListener() != null) {
            interactionAd.getInteractionListener().onAdClick(interactionAd);
        }
    }

    @Override
    public void onAdShow() {
        interactionAd.markShown();
        if (interactionAd.getInteractionListener() != null) {
            interactionAd.getInteractionListener().onAdShow(interactionAd);
        }
    }

    @Override
    public void onAdClose() {
        if (interactionAd.getInteractionListener() != null) {
            interactionAd.getInteractionListener().onAdClose(interactionAd);
        }
    }

    @Override
    public void onDeeplinkCallback(boolean success) {

    }
}
