// Stand-in for Glide's Option (relocated as com.appsflyer.glide): a named load option with a default.
package com.appsflyer.glide.load;

public final class Option<T> {
    private final T defaultValue;

    private Option(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The key is dropped here; Glide's Option keeps it and compares options by it.
     */
    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(defaultValue);
    }

    public T getDefaultValue() {
        return defaultValue;
    }
}
