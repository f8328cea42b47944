// Stand-in for the Fenreria ad SDK: init configuration.
package com.fenreria.sdk.core;

public class SdkConfiguration {
    final String appKey;
    final String appSecret;

    SdkConfiguration(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static class Builder {
        private String appKey;
        private String appSecret;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(appKey, appSecret);
        }
    }
}
