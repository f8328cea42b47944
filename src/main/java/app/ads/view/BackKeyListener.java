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
        if (e.getAction() == 0) {
            if (code == 4) {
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
