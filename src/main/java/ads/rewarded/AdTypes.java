/*
 * Holds eleven public string constants, each computed once by XorCipher.xorToString when the class
 * initializes. Because they come from a method call and not from literals, they are not
 * compile-time constants and cannot serve as switch case labels.
 */
package ads.rewarded;

import app.crypto.XorCipher;

public class AdTypes {
    public static final String BANNER = XorCipher.xorToString(new byte[]{}, "");
    public static final String NATIVE = XorCipher.xorToString(new byte[]{}, "");
    public static final String INTERSTITIAL = XorCipher.xorToString(new byte[]{}, "");
    public static final String VIDEO = XorCipher.xorToString(new byte[]{}, "");
    public static final String APP_OPEN = XorCipher.xorToString(new byte[]{}, "");
    public static final String REQUEST = XorCipher.xorToString(new byte[]{}, "");
    public static final String IMPRESSION = XorCipher.xorToString(new byte[]{}, "");
    public static final String CLICK = XorCipher.xorToString(new byte[]{}, "");
    public static final String REVENUE = XorCipher.xorToString(new byte[]{}, "");
    public static final String REWARDED = XorCipher.xorToString(new byte[]{}, "");
    public static final String CLOSE = XorCipher.xorToString(new byte[]{}, "");
}
