/*
 * Holds app-wide configuration strings as static fields that are filled once, in the static
 * initializer, when the class is first loaded; six of them come from XorCipher.xorToString and the
 * two ad SDK keys are assigned directly.
 */
package com.quaviro.screpvp;

import app.crypto.XorCipher;

public class GameConfig {
    /**
     * Being final, defaultValue can only be set in the static block; the other fields are public
     * and non-final, so any caller can overwrite them after load.
     */
    public static final String defaultValue;
    public static String primaryKey;
    public static String secondaryKey;
    public static String tokenKey;
    public static String serverCode;
    public static String channelId;
    public static String tapjoySdkKey;
    public static String ironSourceAppKey;

    static {
        defaultValue = XorCipher.xorToString(new byte[]{}, "");
        primaryKey = XorCipher.xorToString(new byte[]{}, "");
        secondaryKey = XorCipher.xorToString(new byte[]{}, "");
        tokenKey = XorCipher.xorToString(new byte[]{}, "");
        serverCode = XorCipher.xorToString(new byte[]{}, "");
        channelId = XorCipher.xorToString(new byte[]{}, "");
        tapjoySdkKey = "";
        ironSourceAppKey = "";
    }

}
