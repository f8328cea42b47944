/*
 * Holds one shared configuration key string, built through XorCipher when the class initialises.
 */
package ads3;

import app.crypto.XorCipher;

public class Constants {
    public static final String CONFIG_KEY =
            XorCipher.xorToString(new byte[]{}, "");
}
