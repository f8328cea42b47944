// Stand-in for the Fenreria ad SDK: init configuration (its key and secret are for a server the stand-in has not).
package com.fenreria.sdk.core;

public class SdkConfiguration {
    public static class Builder {
        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
