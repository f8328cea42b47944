// Stand-in for the com.ironsource.gold SDK: keeps its settings and the key it was started with; no network.
package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF instance = new GoldSourceVersionF();
    private DebugSettings settings;
    private String appKey;
    private String prefix;

    public static GoldSourceVersionF getInstance() {
        return instance;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        settings = debugSettings;
        return this;
    }

    public void initialize(String key, String sdkPrefix) {
        appKey = key;
        prefix = sdkPrefix;
    }
}
