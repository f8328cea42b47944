// Stand-in for Glide's DataFetcher (relocated as com.appsflyer.glide), reduced to a blocking load.
package com.appsflyer.glide.load.data;

import java.io.IOException;

public interface DataFetcher<T> {
    T loadData() throws IOException;
}
