package com.appsflyer.independent;

import app.crypto.XorCipher;

/**
 * SDK constants
 */
public class SdkConstants {
    public static final String BASE_VALUE = XorCipher.xorToString(new byte[]{}, "");
}
