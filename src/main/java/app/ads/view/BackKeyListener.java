/*
 * Handles the Back key in the ad WebView. If the WebView has history, it goes back and consumes
 * the event. Without history it asks the AdView to dismiss, but returns false so the key still
 * reaches other handlers.
 */
package app.ads.view;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final AdView adView;

    BackKeyListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean onKey(View v, int code, KeyEvent e) {
        if (e.getAction() == KeyEvent.ACTION_DOWN) {
            if (code == KeyEvent.KEYCODE_BACK) {
                if (this.adView.webView.canGoBack()) {
                    this.adView.webView.goBack();
                    return true;
                }
                this.adView.onDismiss();
            }
        }
        return false;
    }
}
