/*
 * Hands some links from the ad WebView to other apps. A URL starting with any of three configured
 * prefixes is wrapped in an Intent with a configured action and started from the stored context,
 * and the WebView load is cancelled. Other URLs fall through to default WebView handling.
 */
package app.ads.view;

import app.crypto.XorCipher;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

class UrlInterceptClient extends WebViewClient {
    final AdView adView;
    final Context context;

    UrlInterceptClient(AdView adView, Context context) {
        this.adView = adView;
        this.context = context;
    }

    @Override
    @RequiresApi(api = 21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.startsWith(XorCipher.xorToString(new byte[]{}, ""))
                    || url.startsWith(XorCipher.xorToString(new byte[]{}, ""))
                    || url.startsWith(XorCipher.xorToString(new byte[]{}, "")))) {
                Intent i = new Intent(XorCipher.xorToString(new byte[]{}, ""));
                i.setData(Uri.parse(url));
                // Any exception here, such as no app able to handle the Intent, is caught, and the
                // WebView then loads the URL itself.
                this.context.startActivity(i);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
