// Stand-in for Glide's engine Resource (relocated as com.appsflyer.glide): a loaded value.
package com.appsflyer.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
