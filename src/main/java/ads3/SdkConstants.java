/*
 * Holds one shared constant string, configValue, fixed when the class loads.
 */
package ads3;

import app.crypto.XorCipher;
public class SdkConstants {
    public static final String configValue = XorCipher.xorToString(new byte[]{}, "");
}
