/*
 * Forwards a tap on the header close button to AdView.onDismiss, which passes it to the view's
 * listener.
 */
package app.ads.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AdView adView;

    CloseClickListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        this.adView.onDismiss();
    }
}
