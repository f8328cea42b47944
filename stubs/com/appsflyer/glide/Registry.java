// Stand-in for Glide's Registry (relocated as com.appsflyer.glide); used only as a type.
package com.appsflyer.glide;

public class Registry {
}
