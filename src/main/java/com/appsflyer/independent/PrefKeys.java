package com.appsflyer.independent;

import crypto.StringDecoder;

/**
 * Key name constants
 */
public class PrefKeys {
    public static final String APP_LAUNCH_TIME_KEY = StringDecoder.decode(new byte[]{}, "");

    public static final String KEY_INSTALL_REFERRER = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_SDK_CONFIG_KEY = StringDecoder.decode(new byte[]{},
            "");
}
