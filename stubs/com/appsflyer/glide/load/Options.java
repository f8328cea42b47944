// Stand-in for Glide's Options (relocated as com.appsflyer.glide): nothing is set here, so each option gives its default.
package com.appsflyer.glide.load;

public final class Options {
    public <T> T get(Option<T> option) {
        return option.getDefaultValue();
    }
}
