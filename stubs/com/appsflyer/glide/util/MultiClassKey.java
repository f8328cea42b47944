// Stand-in for Glide's util.MultiClassKey (relocated as com.appsflyer.glide): a map key of up to three classes.
package com.appsflyer.glide.util;

import java.util.Objects;

public class MultiClassKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MultiClassKey)) {
            return false;
        }
        MultiClassKey other = (MultiClassKey) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Null first or second hashes here; Glide's hashCode throws on either.
        return Objects.hash(first, second, third);
    }
}
