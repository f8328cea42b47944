// Stand-in for Glide's RequestBuilder (relocated as com.appsflyer.glide): loads a local image (file, content or resource URI) off the main thread and shows it; no network.
package com.appsflyer.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import android.net.Uri;

import java.io.InputStream;

public class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * Returns void and skips any main-thread check; Glide's into returns the view target and must
     * be called on the main thread.
     */
    public void into(ImageView view) {
        new Thread(() -> {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(url))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
                // Glide leaves the view as it was when a load fails.
            }
        }).start();
    }
}
