/*
 * Defines shared string constants for ad handling. Each value comes from XorCipher.xorToString
 * when the class is first loaded. Four constants are ad action types. The five below this group
 * are a separate set that other code compares against.
 */
package app.ads.view;

import app.crypto.XorCipher;
public class AdEvents {

    // Ad action types
    public static final String IMPRESSION = XorCipher.xorToString(new byte[]{}, "");
    public static final String CLICK = XorCipher.xorToString(new byte[]{}, "");
    public static final String REWARDED = XorCipher.xorToString(new byte[]{}, "");
    public static final String REWARDED_CLICK = XorCipher.xorToString(new byte[]{}, "");

    /**
     * These five constants form a separate set from the four action types above, and nothing in
     * this class links the two groups.
     */
    public static final String NONE = XorCipher.xorToString(new byte[]{}, "");
    public static final String STORE = XorCipher.xorToString(new byte[]{}, "");
    public static final String URL = XorCipher.xorToString(new byte[]{}, "");
    public static final String BOX = XorCipher.xorToString(new byte[]{}, "");
    public static final String APP_LUCK = XorCipher.xorToString(new byte[]{}, "");
}
