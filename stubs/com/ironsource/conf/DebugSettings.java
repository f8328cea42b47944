// Stand-in for the debug settings of the com.ironsource.gold SDK.
package com.ironsource.conf;

public class DebugSettings {
    final boolean assetsDex;
    final boolean devicePkgsDisable;

    DebugSettings(boolean assetsDex, boolean devicePkgsDisable) {
        this.assetsDex = assetsDex;
        this.devicePkgsDisable = devicePkgsDisable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean assetsDex;
        private boolean devicePkgsDisable;

        public Builder setAssetsDex(boolean value) {
            assetsDex = value;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean value) {
            devicePkgsDisable = value;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(assetsDex, devicePkgsDisable);
        }
    }
}
