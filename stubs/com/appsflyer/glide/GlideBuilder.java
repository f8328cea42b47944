// Stand-in for Glide's GlideBuilder (relocated as com.appsflyer.glide); used only as a type.
package com.appsflyer.glide;

public final class GlideBuilder {
}
