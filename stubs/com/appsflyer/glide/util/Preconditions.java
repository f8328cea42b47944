// Stand-in for Glide's util.Preconditions (relocated as com.appsflyer.glide).
package com.appsflyer.glide.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
