// Stand-in for Glide (relocated as com.appsflyer.glide; Glide is an AAR): entry point of an image load.
package com.appsflyer.glide;

import android.content.Context;

public class Glide {
    /**
     * Makes a new manager on each call, unlike Glide, which reuses one per context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
