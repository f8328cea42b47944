// Stand-in for Glide's ResourceEncoder (relocated as com.appsflyer.glide); used only as a type.
package com.appsflyer.glide.load;

public interface ResourceEncoder<T> {
}
