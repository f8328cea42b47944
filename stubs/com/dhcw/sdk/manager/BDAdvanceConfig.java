// Stand-in for the dhcw BDAdvance ad SDK: global config (the stand-in has no debug mode).
package com.dhcw.sdk.manager;

public class BDAdvanceConfig {
    private static final BDAdvanceConfig instance = new BDAdvanceConfig();

    public static BDAdvanceConfig getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
    }
}
