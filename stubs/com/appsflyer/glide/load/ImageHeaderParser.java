// Stand-in for Glide's ImageHeaderParser (relocated as com.appsflyer.glide); used only as a type.
package com.appsflyer.glide.load;

public interface ImageHeaderParser {
}
