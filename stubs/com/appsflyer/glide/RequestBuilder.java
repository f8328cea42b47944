// Stand-in for Glide's RequestBuilder (relocated as com.appsflyer.glide): fetches the image off the main thread and shows it.
package com.appsflyer.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
                // Glide leaves the view as it was when a load fails.
            }
        }).start();
    }
}
