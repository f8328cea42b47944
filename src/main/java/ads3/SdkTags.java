/*
 * Holds one string tag, built by XorCipher when the class loads.
 */
package ads3;

import app.crypto.XorCipher;

public class SdkTags {

    public static final String TAG = XorCipher.xorToString(new byte[]{}, "");
}
