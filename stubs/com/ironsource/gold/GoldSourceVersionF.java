// Stand-in for the com.ironsource.gold SDK: with no server, starting it and its settings do nothing; no network.
package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF instance = new GoldSourceVersionF();

    public static GoldSourceVersionF getInstance() {
        return instance;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        return this;
    }

    public void initialize(String key, String sdkPrefix) {
    }
}
