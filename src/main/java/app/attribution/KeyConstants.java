/*
 * Holds preference key names whose initial literals are replaced by strings from XorCipher when
 * the class loads. The fields are not final so that the static block can reassign them.
 */
package app.attribution;

import app.crypto.XorCipher;

public class KeyConstants {

    public static String KEY_NO_ORGANIC_NETWORK = "KEY_ADJUST_NO_ORGANIC_NETWORK";
    public static String KEY_NETWORK = "KEY_ADJUST_NETWORK";
    public static String KEY_ATTRIBUTION_TIME = "KEY_ADJUST_ATTRIBUTION_TIME";
    public static String KEY_RD_TYPE = "KEY_ADJUST_RD_TYPE";
    public static String KEY_OAID = "KEY_ADJUST_OAID";

    static {
        // Each assignment overwrites the literal above it, so any code reading these fields after
        // class initialization gets the XorCipher result and never the literal.
        KEY_NO_ORGANIC_NETWORK = XorCipher.xorToString(new byte[]{}, "");
        KEY_NETWORK = XorCipher.xorToString(new byte[]{}, "");
        KEY_ATTRIBUTION_TIME = XorCipher.xorToString(new byte[]{}, "");
        KEY_RD_TYPE = XorCipher.xorToString(new byte[]{}, "");
        KEY_OAID = XorCipher.xorToString(new byte[]{}, "");
    }
}
