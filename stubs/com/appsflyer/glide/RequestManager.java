// Stand-in for Glide's RequestManager (relocated as com.appsflyer.glide): starts a load of a URL.
package com.appsflyer.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
