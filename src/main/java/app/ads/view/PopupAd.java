/*
 * Wraps an AdView and routes its events back through a PopupViewListener built on this popup. The
 * caller adds getLayout to a view tree, calls start to begin the timer, and uses show, hide,
 * remove and recycle to change what is on screen. remove and onRewardClick report to the single
 * listener.
 */
package app.ads.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

// The house-ad popup: an AdView (header, reward countdown, web page) and the listener of its events.
public class PopupAd {
    public interface InterstitialListener {
        void onAdDismissed();

        void onReward();

        void onAdFailed();
    }

    private final AdView adView;
    private InterstitialListener listener;

    public PopupAd(Activity activity, AdData adData) {
        adView = new AdView(activity, adData);
        adView.setH5Listener(new PopupViewListener(this));
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener; whichever is called last wins.
     */
    public void setCallback(InterstitialListener listener) {
        this.listener = listener;
    }

    public LinearLayout getLayout() {
        return adView;
    }

    public void start() {
        adView.startTimer();
    }

    /**
     * Each show reloads the page and replays, so a reopened popup starts over.
     */
    public void show() {
        adView.setVisibility(View.VISIBLE);
        adView.reloadPage();
        adView.replay();
    }

    public void hide() {
        adView.cancelTimer();
        adView.setVisibility(View.GONE);
    }

    /**
     * Stops the timer, then detaches the view from its parent if it has one; the listener is not
     * told.
     */
    public void recycle() {
        adView.cancelTimer();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    // closed by its button or the back key
    public void remove() {
        hide();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    // the countdown has ended: the reward waits for its click
    public void onReward() {
    }

    /**
     * The reward goes to the listener before the replay, and nothing is sent when no listener is
     * set.
     */
    public void onRewardClick() {
        if (listener != null) {
            listener.onReward();
        }
        adView.replay();
    }
}
