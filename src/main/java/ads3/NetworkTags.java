/*
 * Exposes a fixed version number and a string tag built by XorCipher.
 */
package ads3;

import app.crypto.XorCipher;

public class NetworkTags {

    public static final int VERSION = 1;

    public static final String TAG = XorCipher.xorToString(new byte[]{}, "");
}
