package com.appsflyer.independent;

import crypto.StringDecoder;

/**
 * SDK constants
 */
public class SdkConstants {
    public static final String BASE_VALUE = StringDecoder.decode(new byte[]{}, "");
}
