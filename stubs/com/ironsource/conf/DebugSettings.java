// Stand-in for the debug settings of the com.ironsource.gold SDK (whose stand-in reads none).
package com.ironsource.conf;

public class DebugSettings {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setAssetsDex(boolean value) {
            return this;
        }

        public Builder setDevicePkgsDisable(boolean value) {
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings();
        }
    }
}
