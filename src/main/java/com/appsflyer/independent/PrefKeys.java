package com.appsflyer.independent;

import app.crypto.XorCipher;

/**
 * Key name constants
 */
public class PrefKeys {
    public static final String APP_LAUNCH_TIME_KEY = XorCipher.xorToString(new byte[]{}, "");

    public static final String KEY_INSTALL_REFERRER = XorCipher.xorToString(new byte[]{}, "");
    public static final String APP_SDK_CONFIG_KEY = XorCipher.xorToString(new byte[]{},
            "");
}
